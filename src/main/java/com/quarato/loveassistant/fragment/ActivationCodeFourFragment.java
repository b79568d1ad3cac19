/*
 * Shows an activation-code input and a submit button whose clicks go to an
 * ActivationSubmitClickListener built with this fragment. activate posts the stored token and a
 * code to word/check with a loader tied to the activity. It sends each of the three outcomes to
 * its own callback: success, error and failure, each given this fragment.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.ActivationErrorCallback;
import app.listener.ActivationFailureCallback;
import app.listener.ActivationSubmitClickListener;
import app.listener.ActivationSuccessCallback;

import app.util.PrefsUtil;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.base.RainBowDelagate;

/**
 * 激活码兑换：提交激活码（word/check），激活成功时以 200 返回上一页
 */
public class ActivationCodeFourFragment extends RainBowDelagate {

    public EditText codeInput;
    public Button submitButton;

    public static ActivationCodeFourFragment newInstance() {
        Bundle args = new Bundle();
        ActivationCodeFourFragment fragment = new ActivationCodeFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_activation_code;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitle(view, "激活码兑换");
        codeInput = view.findViewById(R.id.activation_code_input);
        submitButton = view.findViewById(R.id.activation_code_submit);
        // The views are looked up before the listener is attached, so codeInput and submitButton
        // are already set by the time a click can reach the listener.
        submitButton.setOnClickListener(new ActivationSubmitClickListener(this));
    }

    /**
     * 提交激活码
     */
    public void activate(String code) {
        // The token is read under AppConstants.TOKEN with an empty-string fallback, and nothing
        // checks it, so the request is posted even when no one is logged in.
        String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
        ApiClient.builder().url("word/check")
                .params("token", token)
                .params("code", code)
                .loader(_mActivity)
                .success(new ActivationSuccessCallback(this))
                .error(new ActivationErrorCallback(this))
                .failure(new ActivationFailureCallback(this))
                .build()
                .post();
    }
}
