/*
 * Reads a product's id, price, title and order type from its arguments and shows the title and
 * price. The user then picks WeChat Pay or Alipay and submits. Submitting posts
 * payment/createPayment with the stored token and the chosen payType, and PayOrderCallback
 * receives the reply. startPay runs AlipayTaskRunnable on a new thread, and payHandler is a
 * PayResultHandler built with this fragment. handlePaySuccess opens a dialog whose
 * PayFinishCallback carries goodsId.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.AlipayTaskRunnable;
import app.listener.PayFinishCallback;
import app.listener.PayOrderCallback;
import app.listener.PayResultHandler;

import app.util.PrefsUtil;

import app.ui.dialog.InputDialog;

import toast.ToastUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.base.RainBowDelagate;

/**
 * 支付页：为一项权益下单（payment/createPayment），按所选渠道支付，支付成功后以 200 返回上一页
 */
public class PayFourFragment extends RainBowDelagate implements View.OnClickListener {

    /**
     * 所购权益的 id、价格、名称和订单类型
     */
    public String goodsId;
    public String price;
    public String goodsTitle;
    public int orderType;

    /**
     * 支付渠道：1 微信（PayManager），2 支付宝（PayTask）
     */
    public int payType = 1;

    /**
     * 服务器给的支付订单
     */
    public String orderNo;

    public ImageView wxpayCheck;
    public ImageView alipayCheck;

    /**
     * 支付宝的支付结果从子线程经这里回到主线程
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new PayResultHandler(this);

    /**
     * All four values travel in the argument Bundle under the keys id, price, title and orderType,
     * which onViewCreated reads back under the same names.
     */
    public static PayFourFragment newInstance(String id, String price, String title, int orderType) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("price", price);
        args.putString("title", title);
        args.putInt("orderType", orderType);
        PayFourFragment fragment = new PayFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_pay_four;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitle(view, "确认支付");
        // The arguments are read in onViewCreated, so goodsId and orderType are set only once the
        // view exists; createPayment and handlePaySuccess depend on them.
        goodsId = getArguments().getString("id");
        price = getArguments().getString("price");
        goodsTitle = getArguments().getString("title");
        orderType = getArguments().getInt("orderType");

        TextView titleText = view.findViewById(R.id.pay_goods_title);
        TextView priceText = view.findViewById(R.id.pay_goods_price);
        titleText.setText(goodsTitle);
        // price is shown exactly as passed, with no formatting; for example, "9.9" is displayed as
        // 应付：￥9.9.
        priceText.setText("应付：￥" + price);
        wxpayCheck = view.findViewById(R.id.pay_four_wxpay_check);
        alipayCheck = view.findViewById(R.id.pay_four_alipay_check);

        view.findViewById(R.id.pay_four_wxpay).setOnClickListener(this);
        view.findViewById(R.id.pay_four_alipay).setOnClickListener(this);
        view.findViewById(R.id.pay_four_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two channel rows act as a radio pair: each click sets payType and swaps the two
        // check icons so they match. payType starts at 1 before any click, and the starting icons
        // come from the layout.
        switch (v.getId()) {
            case R.id.pay_four_wxpay:
                payType = 1;
                wxpayCheck.setImageResource(R.drawable.ic_pay_checked);
                alipayCheck.setImageResource(R.drawable.ic_pay_unchecked);
                break;
            case R.id.pay_four_alipay:
                payType = 2;
                wxpayCheck.setImageResource(R.drawable.ic_pay_unchecked);
                alipayCheck.setImageResource(R.drawable.ic_pay_checked);
                break;
            case R.id.pay_four_submit:
                createPayment();
                break;
        }
    }

    private void createPayment() {
        // An empty token skips the request entirely; the user sees a toast and LoginFragment is
        // opened instead.
        String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
        if (!TextUtils.isEmpty(token)) {
            // payType and orderType are read when submit is tapped, so changing the channel
            // afterwards does not alter a request already sent; channelName is always the literal
            // Official.
            ApiClient.builder().url("payment/createPayment")
                    .params("token", token)
                    .params("id", goodsId)
                    .params("payType", payType)
                    .params("orderType", orderType)
                    .params("channelName", "Official")
                    .params("bannelVersionNum", AppConstants.BANNEL_VERSION_NUM)
                    .loader(_mActivity)
                    .success(new PayOrderCallback(this))
                    .build()
                    .post();
        } else {
            ToastUtils.showShort(_mActivity, "尚未登录，请登录后购买");
            _mActivity.start(LoginFragment.newInstance());
        }
    }

    /**
     * 在子线程中用支付宝支付订单
     */
    public void startPay(String orderInfo) {
        // Each call starts a new Thread with this fragment and the order string; nothing here
        // waits for the thread or keeps a reference to it.
        new Thread(new AlipayTaskRunnable(this, orderInfo)).start();
    }

    /**
     * 支付成功：提示后返回上一页
     */
    public void handlePaySuccess() {
        // The dialog text is the value stored under KEY_PAY_SUCCESS_MESSAGE, empty when none was
        // saved. The title is set only after the dialog is constructed, and goodsId is passed on
        // to PayFinishCallback.
        String message = (String) PrefsUtil.get(_mActivity, AppConstants.KEY_PAY_SUCCESS_MESSAGE, "");
        InputDialog inputDialog = new InputDialog(_mActivity, message, new PayFinishCallback(this, goodsId), "");
        inputDialog.setTitle("支付成功");
    }
}
