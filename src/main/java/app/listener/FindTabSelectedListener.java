/*
 * Switches the find fragment's visible child page according to the text of the selected tab. Only
 * selection is handled; unselect and reselect do nothing.
 */
package app.listener;

import android.support.design.widget.TabLayout;

import com.quarato.loveassistant.fragment.FindFragment;

public class FindTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final FindFragment fragment;

    public FindTabSelectedListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs are matched by their displayed text, so a changed label no longer matches these
        // literals and selecting that tab has no effect.
        String title = tab.getText().toString();
        if (title.equals("\u661f\u5ea7")) {
            // The first title shows pages[0] and the second shows pages[1]; any other title
            // changes nothing.
            fragment.getSupportDelegate().showHideFragment(FindFragment.getPages(fragment)[0]);
        } else if (title.equals("\u89c6\u9891")) {
            fragment.getSupportDelegate().showHideFragment(FindFragment.getPages(fragment)[1]);
        }
    }
}
