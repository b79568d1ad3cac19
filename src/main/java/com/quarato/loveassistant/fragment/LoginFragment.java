/*
 * Phone login screen: the user can sign in with an SMS code, WeChat or QQ. onViewCreated finds the
 * views, sets this fragment as the click handler for the five tappable views, builds the code
 * countdown, sizes the background and decides whether to show the VIP tip. onClick checks the
 * input and then calls checkCode or loginWithSms. The QQ and WeChat buttons pass this fragment to
 * the helper's listener. Every network call goes through ApiClient and hands its result to a
 * callback class that also holds this fragment.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import qq.QqLoginHelper;

import util.CodeCountDownTimer;
import util.DisplayUtils;

import share.ShareHelper;

import date.DateFormatUtils;

import toast.ToastUtils;

import device.DeviceUtils;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import listener.CheckCodeErrorCallback;
import listener.CheckCodeSuccessCallback;
import app.listener.LoginCallback;
import app.listener.LoginErrorCallback;
import app.listener.LoginSuccessCallback;
import app.listener.LoginSuccessNoVipCallback;
import listener.SmsLoginErrorCallback;
import listener.SmsLoginSuccessCallback;
import listener.WechatLoginListener;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.base.RainBowDelagate;

import java.util.Date;
import java.util.WeakHashMap;

/**
 * 登录界面
 */

public class LoginFragment extends RainBowDelagate implements View.OnClickListener {

    public Button mButtonLogin;
    public ImageView backIcon;
    public ImageView mainBg;
    public TextView mTitleText;
    public EditText mPhoneEdit, mCodeEdit;
    public TextView mSendCodeText, mWechatLoginText, mQqLoginText;
    /**
     * Built in initCountDown, which runs inside onViewCreated, so it is null until then; onDestroy
     * null-checks it for that reason.
     */
    public CodeCountDownTimer countDownTimer;

    public LinearLayout mContentLayout;
    public LinearLayout vipTipLayout;

    /**
     * 微信登录
     */
    private void wechatLogin() {
        // The listener is given this fragment before login() runs, so the WeChat result has
        // somewhere to go.
        ShareHelper.getInstance()
                .setListener(new WechatLoginListener(LoginFragment.this))
                .login();
    }


    /**
     * qq登录
     */
    private void qqLogin() {
        // QQ login needs the host activity, but WeChat login takes no argument.
        QqLoginHelper.getInstance()
                .setListener(new LoginCallback(LoginFragment.this))
                .login(activity);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_back_icon:
                closePage();
                break;
            case R.id.tv_send_code:
                // The number is trimmed first, so surrounding spaces neither count toward the 11
                // digits nor reach the server.
                String phone = mPhoneEdit.getText().toString().trim();
                // Only the length is checked: any 11-character string passes, and an empty one
                // already fails the length test.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastUtils.show(activity, "请输入正确手机号");
                    return;
                }
                checkCode(phone);
                break;
            case R.id.btn_login:
                // Same phone check as the send-code branch, followed by a check that the code
                // field is not empty; loginWithSms runs only if both pass.
                String phone2 = mPhoneEdit.getText().toString().trim();
                String code = mCodeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone2) || phone2.length() != 11) {
                    ToastUtils.show(activity, "请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(activity, "请输入验证码");
                    return;
                }
                loginWithSms(phone2, code);
                break;
            case R.id.tv_wechat_login:
                wechatLogin();
                break;
            case R.id.tv_qq_login:
                qqLogin();
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the 60-second timer so it does not keep ticking against
        // mSendCodeText after the fragment is destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * 初始化视图
     */
    private void initViews(View v) {
        backIcon = v.findViewById(R.id.iv_login_back_icon);
        mTitleText = v.findViewById(R.id.tv_title_text);
        mContentLayout = v.findViewById(R.id.ll_login_content);
        mPhoneEdit = v.findViewById(R.id.et_edit_phone);
        mCodeEdit = v.findViewById(R.id.et_edit_code);
        mSendCodeText = v.findViewById(R.id.tv_send_code);
        mButtonLogin = v.findViewById(R.id.btn_login);
        mQqLoginText = v.findViewById(R.id.tv_qq_login);
        mWechatLoginText = v.findViewById(R.id.tv_wechat_login);
        mainBg = v.findViewById(R.id.iv_login_bg_main);
        vipTipLayout = v.findViewById(R.id.ll_vip_tip);
    }

    /**
     * 关闭登录页：在主页第 4 格时回到"我的"tab，单独打开时出栈
     */
    public void closePage() {
        // When the page is embedded as a child of MainFragment, the "My" tab is reselected before
        // popping, so the bottom bar and the visible child stay in step.
        if (getParentFragment() instanceof MainFragment) {
            ((MainFragment) getParentFragment()).selectMyTab();
        }
        pop();
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    /**
     * 初始化倒计时
     */
    private void initCountDown() {
        // The countdown lasts 60 000 ms with a tick every 1 000 ms, so 60 ticks. It is attached to
        // the send-code text view, but nothing in this class starts it.
        countDownTimer = new CodeCountDownTimer(mSendCodeText, 60 * 1000, 1000, activity);
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initViews(view);
        mButtonLogin.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        mSendCodeText.setOnClickListener(this);
        mWechatLoginText.setOnClickListener(this);
        mQqLoginText.setOnClickListener(this);
        initCountDown();
        /**
         * 初始化背景
         */
        int w = DisplayUtils.getScreenWidth(activity);
        // The background is 0.92 times the screen width. For example, a width of 1080 gives h =
        // 993 (993.6 truncated), top = 248, a top margin of 348 and a left content padding of 135.
        int h = (int) (w * 0.92f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
        int top = h / 4;
        layoutParams.topMargin = top + 100;
        mainBg.setLayoutParams(layoutParams);
        mContentLayout.setPadding(w / 8, top, 0, 0);

        // The tip is hidden when DateFormatUtils.diff(VIP_TIP_DATE, now) is 10 or more and shown
        // otherwise. The unit and sign of that value come from DateFormatUtils.
        Date endDate = DateFormatUtils.parse(AppConstants.VIP_TIP_DATE, "yyyy-MM-dd HH:mm");
        Date now = new Date();

        long diff = DateFormatUtils.diff(endDate, now);

        if (diff >= 10) {
            vipTipLayout.setVisibility(View.GONE);
        } else {
            vipTipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 使用微信登录
     *
     * @param openId 唯一标示
     */
    public void loginWithWechat(String openId, String token) {
        // The keys are string literals, which stay strongly reachable, so these WeakHashMap
        // entries are not dropped before the request reads them.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("openId", openId);
        params.put("accessToken", token);
        params.put("bannelVersionNum", AppConstants.BANNEL_VERSION_NUM);
        // Only a success callback is attached here, whereas loginWithQq also attaches an error
        // callback.
        ApiClient.builder().url("user/weixin/login")
                .params(params)
                .success(new LoginSuccessCallback(LoginFragment.this))
                .build()
                .post();
    }

    @Override
    public Object getLayout() {
        return R.layout.delegate_login_main;
    }

    /**
     * 使用手机短信验证码登录
     */
    private void loginWithSms(String phone, String code) {
        // The device's unique code is sent with the phone and code. The context is given to the
        // request, and separate SMS callbacks handle success and failure.
        String uniqueCode = DeviceUtils.getUniqueCode(activity);
        ApiClient.builder()
                .url("user/sms/login")
                .param("phone", phone)
                .param("code", code)
                .param("uniqueCode", uniqueCode)
                .context(activity)
                .success(new SmsLoginSuccessCallback(LoginFragment.this))
                .error(new SmsLoginErrorCallback(LoginFragment.this))
                .build()
                .post();

    }

    /**
     * 验证码
     */
    public void checkCode(String phone) {
        String uniqueCode = DeviceUtils.getUniqueCode(activity);
        ApiClient.builder()
                .url("sms/check/code")
                .param("phone", phone)
                .param("uniqueCode", uniqueCode)
                .param("opt", 1)
                .context(activity)
                .success(new CheckCodeSuccessCallback(LoginFragment.this))
                .error(new CheckCodeErrorCallback(LoginFragment.this))
                .build()
                .post();
    }

    /**
     * 使用qq登录
     */
    public void loginWithQq(String openId, String token) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("openId", openId);
        params.put("accessToken", token);
        params.put("bannelVersionNum", AppConstants.BANNEL_VERSION_NUM);

        // Success is handled by LoginSuccessNoVipCallback, which is a different class from the
        // WeChat path's LoginSuccessCallback.
        ApiClient.builder().url("user/qq/login")
                .params(params)
                .success(new LoginSuccessNoVipCallback(LoginFragment.this))
                .error(new LoginErrorCallback(LoginFragment.this))
                .build()
                .post();
    }
}
