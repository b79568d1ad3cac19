/*
 * Pages a list of ready-made views in a ViewPager, using each View itself as its page object.
 * removeItem drops a page from the list. Because getItemPosition always returns POSITION_NONE, the
 * pager then rebuilds every page, so the remaining views move into their new positions.
 */
package com.quarato.loveassistant.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {

    /**
     * The page views; a view's index in this list is its page position.
     */
    public List<View> views;

    public MyPagerAdapter(List<View> views) {
        this.views = views;
    }
    /**
     * The position must be inside the list; the following refresh rebuilds every page.
     */
    public void removeItem(int position) {
        views.remove(position);
        notifyDataSetChanged();
    }
    @Override
    public int getItemPosition(Object object) {
        // Every page is treated as changed, so notifyDataSetChanged destroys and recreates all of
        // them.
        return POSITION_NONE;
    }
    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public int getCount() {
        // The page count follows the list size.
        return views.size();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View container, Object object) {
        // Since the page object is the view, a plain identity check matches it.
        return (container == object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // The tag records the page index at the moment the view is added.
        views.get(position).setTag(position);
        ((ViewPager) container).addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public Parcelable saveState() {
        // Nothing is saved, so restoreState has nothing to restore.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
