/*
 * Supplies the fragments of a tabbed pager and takes each tab's title from the ClassifyBean at the
 * same position. The two lists must line up index for index, and classifies must be at least as
 * long as fragments.
 */
package com.quarato.loveassistant.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.quarato.loveassistant.model.ClassifyBean;

import java.util.List;

public class PracticePageAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public List<ClassifyBean> classifies;

    public PracticePageAdapter(FragmentManager fm, List<Fragment> fragments, List<ClassifyBean> classifies) {
        super(fm);
        this.fragments = fragments;
        this.classifies = classifies;
    }

    @Override
    public int getCount() {
        // The page count comes only from fragments.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored fragment rather than creating a new one.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
       // value is preferred; a null or empty value falls back to title, so a bean with value ""
       // and title "A" gives the tab name "A".
       String myName=classifies.get(position).value;
       if(TextUtils.isEmpty(myName)){
           myName=classifies.get(position).title;
       }
        return myName;
    }

}
