/*
 * Host screen with a four-tab bottom bar over five child fragments: four tab pages plus the login
 * page at index 4. onViewCreated creates the children or finds them again, adds the tabs, asks for
 * permissions on first launch and sets up the tip banner. selectMyTab and logout switch the bar
 * and the visible child together so they stay in step. onBackPressed uses lastBackPressTime to
 * require a second back press within two seconds before exiting.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import tab.TabItemEntity;

import util.DisplayUtils;
import app.util.PrefsUtil;

import toast.ToastUtils;

import app.listener.MainBannerCloseListener;
import app.listener.MainPromoCloseListener;
import app.listener.MainTabSelectedListener;

import permission.PermissionHelper;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.jin.rainbow.ui.bottombar.BottomBar;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 主界面 4个tab
 */

public class MainFragment extends RainBowDelagate {

    public BottomBar bottomBar;
    /**
     * There are five slots for four tabs. Slot 4 holds LoginFragment, which only logout shows;
     * LoginFragment.closePage reaches selectMyTab through this class.
     */
    public SupportFragment[] fragments = new SupportFragment[5];
    public View upperBg, lowerBg;
    // 提示
    public LinearLayout tipLayout;
    // 一般
    public LinearLayout normalLayout;

    private void requestPermissions() {
        // The preference defaults to true, so permissions are requested on first launch only; the
        // flag is set to false right after request() is called, without waiting for the result.
        boolean needRequest = (Boolean) PrefsUtil.get(
                getActivity(),
                AppConstants.REQUEST_PERMISSION,
                true);
        if (needRequest) {
            PermissionHelper
                    .with(this)
                    .requestCode(100)
                    .permissions(
                            Manifest.permission.ACCESS_NETWORK_STATE,
                            Manifest.permission.ACCESS_WIFI_STATE,
                            Manifest.permission.WRITE_SETTINGS,
                            Manifest.permission.WRITE_APN_SETTINGS
                    )
                    .request();
            PrefsUtil.put(
                    getActivity(),
                    AppConstants.REQUEST_PERMISSION,
                    false);
        }
    }

    @Override
    public Object getLayout() {
        return R.layout.delegate_main;
    }

    /**
     * 选中我的tab
     */
    public void selectMyTab() {
        // Index 3 is the fourth tab, "My", and fragments[3] is the matching MyFragment.
        bottomBar.setCurrentItem(3);
        super.getSupportDelegate().showHideFragment(fragments[3]);
    }

    /**
     * 登录后刷新"我的"页面的用户信息
     */
    public void refreshUserInfo() {
        ((MyFragment) fragments[3]).loadUserInfo();
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Clearing the token and user keys means later reads in other screens, such as the token
        // lookups, fall back to their defaults.
        PrefsUtil.remove(activity, AppConstants.TOKEN);
        PrefsUtil.remove(activity, AppConstants.USER_NAME);
        PrefsUtil.remove(activity, AppConstants.USER_ID);
        PrefsUtil.remove(activity, AppConstants.USER_INFO);

        // Children stacked above this fragment are popped first, then tab 3 is highlighted while
        // the login fragment is the one shown.
        super.getSupportDelegate().popTo(MainFragment.class, false);
        bottomBar.setCurrentItem(3);
        super.getSupportDelegate().showHideFragment(fragments[4]);
    }

    /**
     * 显示登录提示
     */
    public void showLoginTip() {
        tipLayout.setVisibility(View.GONE);
        normalLayout.setVisibility(View.VISIBLE);
        normalLayout.setOnClickListener(new MainPromoCloseListener(MainFragment.this));
    }

    private void setTipVisible(boolean isTipExisted) {
        if (isTipExisted) {
            tipLayout.setVisibility(View.VISIBLE);
            normalLayout.setVisibility(View.GONE);
            // The value is the screen width. For example, 1080 gives height = 432, the lower view
            // 432 + 12dp and the upper view 432 + 18dp + 110dp, so the upper view is 116dp taller.
            int paddingTop = DisplayUtils.getScreenWidth((Context) getActivity());
            int height = paddingTop * 2 / 5;
            int tipHeight = DisplayUtils.dp2px(getActivity(), 110f);
            int tipPadding = DisplayUtils.dp2px(getActivity(), 18f);
            int other = DisplayUtils.dp2px(getActivity(), 12f);

            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, height + other);
            lowerBg.setLayoutParams(layoutParams2);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, height + tipPadding + tipHeight);

            upperBg.setLayoutParams(layoutParams);

            tipLayout.setOnClickListener(new MainBannerCloseListener(MainFragment.this));
        } else {
            tipLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        bottomBar = view.findViewById(R.id.bottomBar);
        upperBg = view.findViewById(R.id.view_u);
        lowerBg = view.findViewById(R.id.view_l);

        tipLayout = view.findViewById(R.id.ll_login_tip);
        normalLayout = view.findViewById(R.id.ll_login_tip_normal);

        // On a fresh start the children are created and loaded with tab 0 shown. After a restore
        // the existing children are looked up instead, so no duplicates are added.
        if (savedInstanceState == null) {
            fragments[0] = IndexFourFragment.newInstance();
            fragments[1] = FMHomeFragment.newInstance();
            fragments[2] = CoursesFourFragment.newInstance();
            fragments[3] = MyFragment.newInstance();
            fragments[4] = LoginFragment.newInstance();

            super.getSupportDelegate().loadMultipleRootFragment(R.id.fl_container, 0, fragments);
        } else {
            fragments[0] = findChildFragment(IndexFourFragment.class);
            fragments[1] = findChildFragment(FMHomeFragment.class);
            fragments[2] = findChildFragment(CoursesFourFragment.class);
            fragments[3] = findChildFragment(MyFragment.class);
            fragments[4] = findChildFragment(LoginFragment.class);
        }

        bottomBar.addItem(new TabItemEntity(activity, R.mipmap.ic_home, "首页", 17));

        bottomBar.addItem(new TabItemEntity(activity, R.mipmap.ic_my, "我听", 17));

        bottomBar.addItem(new TabItemEntity(activity, R.mipmap.ic_find, "发现", 17));

        bottomBar.addItem(new TabItemEntity(activity, R.mipmap.ic_manage, "我的", 17));

        bottomBar.setOnTabSelectedListener(new MainTabSelectedListener(MainFragment.this));

        requestPermissions();

        PrefsUtil.put(getActivity(), AppConstants.SHOW_TIP, false);
        boolean isTipExisted = (boolean) PrefsUtil.get(getActivity(), AppConstants.SHOW_TIP, true);
        setTipVisible(isTipExisted);
    }

    @Override
    public boolean onBackPressed() {
        // The method returns true in every case, so back is always consumed here. When SHOW_TIP
        // reads true, back does nothing at all.
        boolean isTipExisted = (boolean) PrefsUtil.get(getActivity(), AppConstants.SHOW_TIP, true);
        if (!isTipExisted) {
            // lastBackPressTime starts at 0, so the first press always shows the "press again to
            // exit" toast. A second press within 2000 ms pops and ends the process.
            if (System.currentTimeMillis() - this.lastBackPressTime > 2000) {
                ToastUtils.show(activity, "再按一次退出程序");
                this.lastBackPressTime = System.currentTimeMillis();
            } else {
                pop();
                System.exit(0);
            }
        }
        return true;
    }

    public long lastBackPressTime = 0;
}
