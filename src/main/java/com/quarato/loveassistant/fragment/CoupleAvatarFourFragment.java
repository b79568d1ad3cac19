/*
 * Sets up the couple-avatar screen: a title bar, two areas sized from the screen width, and a
 * one-time tip. When no CoupleAvatarMenuFourFragment child is present, it requests the avatar
 * categories with a GET to "couplesPic/type". The result goes to CoupleAvatarTabSuccessListener
 * or, on error, to CoupleAvatarFourFailListener. CoupleAvatarMenuFourFragment.selectItem() calls
 * showContentFragment() on this parent to swap the content child. Pressing back records in
 * preferences that the tip has been seen.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.CoupleAvatarFourClickListener;
import app.listener.CoupleAvatarFourFailListener;
import app.listener.CoupleAvatarTabSuccessListener;

import util.DisplayUtils;
import app.util.PrefsUtil;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.base.RainBowDelagate;

import me.yokeyword.fragmentation.SupportFragment;

public class CoupleAvatarFourFragment extends RainBowDelagate {
    public LinearLayout topLayout;
    public LinearLayout bottomLayout;
    public LinearLayout tipLayout;

    public static CoupleAvatarFourFragment newInstance() {

        Bundle args = new Bundle();
        CoupleAvatarFourFragment fragment = new CoupleAvatarFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_couple_avatar_four;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        topLayout = view.findViewById(R.id.layout_top_tab);
        bottomLayout = view.findViewById(R.id.layout_bottom_content);
        tipLayout = view.findViewById(R.id.ll_tip);
        initTitleBar(view, "情侣头像");

        // Skips the request when the menu child already exists, so the categories are not fetched
        // a second time.
        if (null == findChildFragment(CoupleAvatarMenuFourFragment.class)) {
            loadAvatarTypes();
        }

        int windowWidth = DisplayUtils.getScreenWidth(_mActivity);
        // The top area is a 2:1 strip, and the bottom area is a fifth of the width plus 20. For a
        // width of 1080 that gives 1080x540 and 1080x236.
        topLayout.setLayoutParams(new LinearLayout.LayoutParams(windowWidth, windowWidth / 2));
        bottomLayout.setLayoutParams(new LinearLayout.LayoutParams(windowWidth, windowWidth / 5 + 20));
        // The tip keeps showing until the flag is saved as false. The default of true covers a
        // first run with nothing stored.
        boolean isFirst = (boolean) PrefsUtil.get(getActivity(), AppConstants.AVATAR_TIP_KEY, true);
        if (isFirst) {
            tipLayout.setVisibility(View.VISIBLE);
            tipLayout.setOnClickListener(new CoupleAvatarFourClickListener(this));
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }

    public void loadAvatarTypes() {
        ApiClient
                .builder()
                .url("couplesPic/type")
                .success(new CoupleAvatarTabSuccessListener(this))
                .error(new CoupleAvatarFourFailListener(this))
                .build()
                .get();
    }

    public void showContentFragment(CoupleAvatarContentFourFragment fragment) {
        SupportFragment contentFragment = findChildFragment(CoupleAvatarContentFourFragment.class);
        // Does nothing when no content child exists yet. Otherwise the new fragment replaces it
        // without being added to the back stack.
        if (contentFragment != null) {
            contentFragment.replaceFragment(fragment, false);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        PrefsUtil.put(getActivity(), AppConstants.AVATAR_TIP_KEY, false);
        // Clears the tip flag, then returns false so the back press still goes to the default
        // handling.
        return false;
    }
}
