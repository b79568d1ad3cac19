package app.listener;

import android.text.TextUtils;
import android.util.Log;

import com.quarato.loveassistant.fragment.MainFragment;
import com.jin.rainbow.ui.bottombar.BottomBar;
import app.config.AppConstants;
import app.util.PrefsUtil;

/**
 * Tab 3 shows one of two tab pages depending on whether a login token is stored.
 */
public class MainTabSelectedListener implements BottomBar.OnTabSelectListener {
    public final MainFragment fragment;

    public MainTabSelectedListener(MainFragment f) {
        this.fragment = f;
    }

    @Override
    public void onTabSelected(int position, int prePosition) {
        if (position == 3) {
            // With no stored token, index 4 (the login page) is used, so the tab array needs at
            // least five entries.
            String token = (String) PrefsUtil.get(fragment.getContext(), AppConstants.TOKEN, "");
            if (TextUtils.isEmpty(token)) {
                fragment.getSupportDelegate().showHideFragment(fragment.fragments[position +1]);
            } else {
                fragment.getSupportDelegate().showHideFragment(fragment.fragments[position]);
            }
        } else {
            fragment.getSupportDelegate().showHideFragment(fragment.fragments[position]);
        }
    }

    @Override
    public void onTabUnselected(int position) {
        // Unselect and reselect only log the position.
        Log.e("position2-->", position + "");
    }

    @Override
    public void onTabReselected(int position) {
        Log.e("position1-->", position + "");
    }
}
