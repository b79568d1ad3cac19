/*
 * Tab listener for the practice fragment. The select, unselect and reselect callbacks all have
 * empty bodies, so changing tabs triggers no work here.
 */
package app.listener;

import android.support.design.widget.TabLayout;

import com.quarato.loveassistant.fragment.PracticeFragment;

public class PracticeTabListener implements TabLayout.OnTabSelectedListener {

    public final PracticeFragment fragment;

    public PracticeTabListener(PracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
