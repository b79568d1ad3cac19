/*
 * Shows the signed-in user's profile page inside a parent MainFragment and sends each tappable row
 * to another screen. onViewCreated looks up the views, builds the avatar image options and binds
 * this fragment as the click listener. onLazyInit, and onResume while visible, call loadUserInfo:
 * with a saved token it posts user/info and hands the result to LoginInfoCallback, and without one
 * it asks the parent MainFragment to log out. A single onClick switch handles every bound view.
 * Most cases push a fragment onto the host activity; others open a dialog, launch a WeChat mini
 * program or send the logout request.
 */
package com.quarato.loveassistant.fragment;

import options.ImageOptions;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.ClipboardCopyCallback;
import app.listener.LoginInfoCallback;
import app.listener.LogoutCallback;

import app.util.PrefsUtil;

import app.ui.dialog.InputDialog;
import app.ui.dialog.TitleBarConfig;

import share.ShareHelper;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.activity.PersonInfoFourActivity;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * View fields are public and stay null until onViewCreated runs initViews, so code holding this
 * fragment, such as the callbacks built in loadUserInfo and logout, sees them only after that.
 */
public class MyFragment extends RainBowDelagate implements View.OnClickListener {

    public ImageView avatarImage;

    public RelativeLayout userInfoLayout;

    public ImageView bgImage;

    public ImageView vipIcon;

    public TextView nameText;

    public TextView subtitleText;

    public LinearLayout signLayout;

    public LinearLayout courseLayout;

    public LinearLayout collectLayout;

    public LinearLayout favoriteLayout;

    public LinearLayout miniProgramLayout;

    public RelativeLayout memberLayout;

    public LinearLayout exhibitionLayout;

    public LinearLayout coupleAvatarLayout;

    public TextView logoutText;

    public LinearLayout confessionLayout;

    public LinearLayout loveValuableLayout;

    public LinearLayout exhibition2Layout;

    public LinearLayout verbalTrickLayout;

    public LinearLayout activationLayout;

    public LinearLayout helpLayout;

    public LinearLayout copyWechatLayout;

    public LinearLayout fmLayout;

    /**
     * Set once in initTitleBar, so it is null until onViewCreated has run.
     */
    public ImageOptions avatarOptions;

    /**
     * The attached Bundle is empty; no arguments are passed in.
     */
    public static MyFragment newInstance() {

        Bundle args = new Bundle();

        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //隐藏或者显示
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从个人信息页回来时资料可能已修改或已退出登录
        if (isSupportVisible()) {
            loadUserInfo();
        }
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // initViews must run before initlistener, which calls setOnClickListener on the fields
        // initViews fills and would hit null without it.
        initViews(view);
        initTitleBar();
        initlistener();
    }

    @Override
    public void onFragmentCreated(@Nullable Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        // First data load for the page; later refreshes come from onResume.
        loadUserInfo();
    }

    private void initViews(@NonNull View view) {
        avatarImage = view.findViewById(R.id.my_avatar);
        userInfoLayout = view.findViewById(R.id.my_info_view);
        bgImage = view.findViewById(R.id.my_bg);
        vipIcon = view.findViewById(R.id.my_vip_p);
        nameText = view.findViewById(R.id.my_name_text);
        subtitleText = view.findViewById(R.id.my_desc_text);
        signLayout = view.findViewById(R.id.ll_monut_sign);
        courseLayout = view.findViewById(R.id.ll_mounth_courser);
        collectLayout = view.findViewById(R.id.ll_mounth_collection);
        favoriteLayout = view.findViewById(R.id.ll_mounth_like);
        miniProgramLayout = view.findViewById(R.id.ll_mounth_mini_program);
        memberLayout = view.findViewById(R.id.rl_myHesume_open_member);
        exhibitionLayout = view.findViewById(R.id.ll_myHesume_exhibition);
        coupleAvatarLayout = view.findViewById(R.id.ll_myHesume_couple_avatar);
        logoutText = view.findViewById(R.id.my_logout);
        confessionLayout = view.findViewById(R.id.ll_myHesume_confession1);
        loveValuableLayout = view.findViewById(R.id.ll_myHesume_valuable);
        exhibition2Layout = view.findViewById(R.id.ll_myHesume_exhibition2);
        verbalTrickLayout = view.findViewById(R.id.ll_myHesume_know_about_verbal_trick);
        activationLayout = view.findViewById(R.id.ll_myHesume_activation_code);
        helpLayout = view.findViewById(R.id.ll_myHesume_get_help);
        copyWechatLayout = view.findViewById(R.id.ll_myHesume_copy_wechat);
        fmLayout = view.findViewById(R.id.ll_myHesume_fm);
    }

    /**
     * The token is read with an empty default, so a missing key and a saved empty string both take
     * the logout branch. With a token, the request shows a loader on the activity and passes this
     * fragment to LoginInfoCallback.
     */
    public void loadUserInfo() {
        String token;
        token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
        if (!TextUtils.isEmpty(token)) {
            ApiClient.builder().url("user/info")
                    .params("token", token)
                    .loader(_mActivity)
                    .success(new LoginInfoCallback(this))
                    .build()
                    .execute();
        } else {
            // The cast requires this fragment to sit inside a MainFragment; the null check covers
            // only the case of having no parent fragment at all.
            MainFragment mainFragment = (MainFragment) getParentFragment();
            if (mainFragment != null) {
                mainFragment.logout();
            }
        }
    }

    private void initTitleBar() {
        // The avatar's image options are built here and kept in avatarOptions.
        TitleBarConfig config = new TitleBarConfig(2, _mActivity.getResources().getColor(R.color.title_bar_color1));
        avatarOptions = ImageOptions.from(config).withColorRes(R.color.title_bar_color2);
    }

    private void initlistener() {
        // Each view bound here is matched by its id in onClick; a view bound without a matching
        // case does nothing when tapped.
        userInfoLayout.setOnClickListener(this);
        coupleAvatarLayout.setOnClickListener(this);
        exhibitionLayout.setOnClickListener(this);
        memberLayout.setOnClickListener(this);
        courseLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        favoriteLayout.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        miniProgramLayout.setOnClickListener(this);
        logoutText.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        confessionLayout.setOnClickListener(this);
        exhibition2Layout.setOnClickListener(this);
        verbalTrickLayout.setOnClickListener(this);
        activationLayout.setOnClickListener(this);
        copyWechatLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        loveValuableLayout.setOnClickListener(this);
        fmLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cases are chosen by view id, so the avatar and the info row fall through to one case and
        // open the same profile activity.
        switch (v.getId()) {
            case R.id.my_avatar:
            case R.id.my_info_view:
                PersonInfoFourActivity.start(_mActivity);
                break;
            case R.id.my_logout:
                // Only sends the request; what happens after the server answers is left to
                // LogoutCallback.
                logout();
                break;
            case R.id.rl_myHesume_open_member:
                _mActivity.start(OpenMemberFragment.newInstance());
                break;
            case R.id.ll_mounth_mini_program:
                launchMiniProgram();
                break;
            case R.id.ll_mounth_courser:
                _mActivity.start(MyCouserListFragment.newInstance());
                break;
            case R.id.ll_mounth_collection:
                // One fragment serves collections (1) and watch history (2); the int selects the
                // mode.
                _mActivity.start(MyCollectionFragment.newInstance(1));
                break;
            case R.id.ll_mounth_like:
                _mActivity.start(MyCollectionFragment.newInstance(2));
                break;
            case R.id.ll_myHesume_couple_avatar:
                _mActivity.start(CoupleAvatarFourFragment.newInstance());
                break;
            case R.id.ll_myHesume_exhibition:
                // The same ExhibitionFragment serves both exhibition rows, told apart by the 1 or
                // 2 passed in.
                _mActivity.start(ExhibitionFragment.newInstance(1));
                break;
            case R.id.ll_myHesume_exhibition2:
                _mActivity.start(ExhibitionFragment.newInstance(2));
                break;
            case R.id.ll_myHesume_confession1:
                // The page address is AppConstants.BASE_URL plus a relative path, so it follows
                // whatever server that constant names; the other arguments are an empty first
                // value, the page title and 1.
                WebViewFourFragment fragment = WebViewFourFragment.newInstance("", AppConstants.BASE_URL + "api/confession/detailPage2", "表白工具", 1);
                _mActivity.start(fragment);
                // setMenuShown is called after the fragment is handed to the activity, on the same
                // instance.
                fragment.setMenuShown(true);
                break;
            case R.id.ll_myHesume_valuable:
                _mActivity.start(LoveValuableFiveFragment.newInstance());
                break;
            case R.id.ll_myHesume_know_about_verbal_trick:
                _mActivity.start(VerbalTrickHomeFragment.newInstance());
                break;
            case R.id.ll_myHesume_activation_code:
                // Activation needs a logged-in user: an empty or missing token opens LoginFragment
                // in place of the activation page.
                String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
                if (!TextUtils.isEmpty(token)) {
                    _mActivity.start(ActivationCodeFourFragment.newInstance());
                } else {
                    _mActivity.start(LoginFragment.newInstance());
                }
                break;
            case R.id.ll_myHesume_get_help:
                _mActivity.start(WebViewFourFragment.newInstance("", "http://help.example/help/one/detail004.html", "使用帮助", 1));
                break;
            case R.id.ll_myHesume_fm:
                _mActivity.start(FMListFragment.newMyFmInstance("听单列表",1));
                break;
            case R.id.ll_myHesume_copy_wechat:
                // If no tutor id was ever saved, content is empty, the dialog text ends right
                // after the colon, and ClipboardCopyCallback receives that same empty string.
                String content = (String) PrefsUtil.get(_mActivity, AppConstants.TUTOR_WECHAT, "");
                InputDialog inputDialog = new InputDialog(_mActivity, "有任何问题请添加导师微信咨询：" + content, new ClipboardCopyCallback(this, content), "");
                inputDialog.setPositiveText("复制微信号");
                // Only the confirm button shows.
                inputDialog.setButtonsVisibility(View.GONE);
                inputDialog.setTitleVisibility(TextView.VISIBLE);
                break;
        }

    }

    private void launchMiniProgram() {
        // A new WeChat OpenSDK API object is created from the share app id on every tap; the
        // request names a fixed page path, and miniprogramType 0 is the SDK's release type.
        String appId = ShareHelper.APP_ID;
        IWXAPI api = WXAPIFactory.createWXAPI(_mActivity, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_USERNAME";
        req.path = "my/pages/index/index";
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    private void logout() {
        // Unlike loadUserInfo, the request is sent even when the token is empty, and no loader is
        // attached, so no progress view shows while it runs.
        String token = (String) PrefsUtil.get(getActivity(), AppConstants.TOKEN, "");
        ApiClient.builder().url("user/login/out")
                .params("token", token)
                .success(new LogoutCallback(this))
                .build()
                .execute();
    }
}
