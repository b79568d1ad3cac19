/*
 * Sells a membership: it loads the list of member rights into a three-column grid, then takes
 * payment for the chosen one through a bottom pay dialog. fetchRights passes this fragment to
 * MemberListLoadCallback, and grid taps go to MemberItemClickListener; paymentId, paymentType and
 * price are public fields shared with those helpers and read by the click handlers. Tapping either
 * pay row picks the channel and, once paymentId is set, posts payment/createPayment with
 * OpenMemberRequestListener as the success handler. runInBackground runs OpenMemberPayRunnable on
 * a new thread and handler is an OpenMemberPayHandler, both given this fragment. Activation-code
 * redemption comes back through onFragmentResult, and showActivationDialog and checkPayResult end
 * the flows.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.MemberItemClickListener;
import app.listener.MemberListLoadCallback;
import app.listener.OpenMemberRequestListener;
import app.listener.OpenMemberPayRunnable;
import app.listener.OpenMemberPayHandler;
import app.listener.OpenMemberDialogCallback;

import app.util.PrefsUtil;

import app.ui.dialog.InputDialog;
import app.ui.dialog.SpaceItemDecoration;
import app.ui.dialog.BottomDialog;

import date.DateFormatUtils;

import toast.ToastUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.MemberTypeAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.MemberListBean;
import com.quarato.loveassistant.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

//开通会员
public class OpenMemberFragment extends RainBowDelagate implements View.OnClickListener {
    public LinearLayout rootLayout;
    public ImageView backImage;
    public MyRecyclerView rightsRecycler;
    /**
     * yearLayout and monthLayout are looked up by the two pay row ids, so taps on them reach the
     * same onClick cases as the rows in the pay dialog.
     */
    public RelativeLayout yearLayout;
    public ImageView yearRadio;
    public ImageView yearCheckIcon;
    public RelativeLayout monthLayout;
    public ImageView closeIcon;
    public ImageView monthCheckIcon;
    public Button activateButton;
    public TextView titleText;
    public Button payButton;
    public TextView activationCodeText;
    public TextView tipText;
    /**
     * Chooses the title set in showActivationDialog; any other value sets no title.
     */
    public static final int TYPE_ACTIVATE = 1;
    public static final int TYPE_OPEN = 2;

    public List<MemberListBean> rights = new ArrayList<>();

    public MemberTypeAdapter rightsAdapter;

    /**
     * Pay channel, 1 or 2: 1 (WeChat, PayManager) is set by the pay_wxpay_layer row, 2 (Alipay,
     * PayTask) by pay_alipay_layer. It starts at 2, the row the layout shows checked.
     */
    public int paymentType = 2;

    /**
     * Stays null until another class sets it; both pay rows refuse to create an order while it is
     * empty.
     */
    public String paymentId;

    /**
     * Joined into the dialog text as a double, so a price of 68 prints as ￥68.0.
     */
    public double price;            // 会员费

    /**
     * Lint's HandlerLeak warning is suppressed for this field.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new OpenMemberPayHandler(this);


    public static OpenMemberFragment newInstance() {

        Bundle args = new Bundle();

        OpenMemberFragment fragment = new OpenMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_open_member;
    }

    private void showPayDialog() {
        // A new BottomDialog is built on each tap. Its rows carry the same ids as the page rows,
        // so a tap on either row goes straight to createPayment through onClick.
        Dialog dialog = new BottomDialog(getActivity(), R.layout.dialog_menber_pay, R.style.pay_dialog1);
        RelativeLayout rl1 = (RelativeLayout) dialog.findViewById(R.id.pay_alipay_layer);
        RelativeLayout rl2 = (RelativeLayout) dialog.findViewById(R.id.pay_wxpay_layer);
        TextView priceText = dialog.findViewById(R.id.pay_price);
        priceText.setText("应付：￥" + price);
        rl2.setOnClickListener(this);
        rl1.setOnClickListener(this);
        dialog.show();
    }

    /**
     * Sends only the version constant and no token, so the rights list loads whether or not the
     * user is logged in.
     */
    private void fetchRights() {
        ApiClient.builder().url("rights/list")
                .params("bannelVersionNum", AppConstants.BANNEL_VERSION_NUM)
                .success(new MemberListLoadCallback(this))
                .build().execute();
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitle(view, "我的特权");
        // 从网络接口获取会员特权
        fetchRights();
        // 初始化视图
        initViews(view);
        // 初始化点击监听器
        bindClickListeners();
        rightsAdapter = new MemberTypeAdapter(rights);
        rightsRecycler.setAdapter(rightsAdapter);
        rightsRecycler.setNestedScrollingEnabled(false);
        // A GridLayoutManager with 3 spans, held as a LinearLayoutManager; vertical orientation
        // gives rows of three, and the decoration below is given the same span count of 3.
        LinearLayoutManager layoutManager = new GridLayoutManager(_mActivity, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rightsRecycler.setLayoutManager(layoutManager);
        rightsRecycler.addItemDecoration(new SpaceItemDecoration(3, 26, true));
        rightsAdapter.setOnItemClickListener(new MemberItemClickListener(this));

        //每天首次进入时生成一个随机的开通人数并保存
        int saleNum = (int) PrefsUtil.get(_mActivity, DateFormatUtils.formatNow("yyyy-MM-dd") + "member", 0);
        if(saleNum == 0){
            saleNum = (int)(Math.random() * 100 + 100);
            PrefsUtil.put(_mActivity, DateFormatUtils.formatNow("yyyy-MM-dd") + "member", saleNum);
        }
        // The font tag colours only the number, and Html.fromHtml turns the string into styled
        // text.
        String link = "今天已有<font color='#FD685B'>" + saleNum + "</font>人开通会员，祝你快速脱单";
        tipText.setText(Html.fromHtml(link));

    }

    /**
     * 初始化各视图
     *
     * @param view
     */
    private void initViews(View view) {
        rootLayout = view.findViewById(R.id.open_member_root_layout);
        backImage = view.findViewById(R.id.open_member_back);
        rightsRecycler = view.findViewById(R.id.member_rights_recycler);
        yearLayout = view.findViewById(R.id.pay_wxpay_layer);
        yearRadio = view.findViewById(R.id.menber_radio1);
        yearCheckIcon = view.findViewById(R.id.menber_right1);
        monthLayout = view.findViewById(R.id.pay_alipay_layer);
        closeIcon = view.findViewById(R.id.menber_radio2_back);
        monthCheckIcon = view.findViewById(R.id.menber_right2);
        activateButton = view.findViewById(R.id.menber_active);
        titleText = view.findViewById(R.id.menber_title);
        payButton = view.findViewById(R.id.open_member_pay);
        activationCodeText = view.findViewById(R.id.no_activation_code);
        tipText = view.findViewById(R.id.member_sale_tip);
        activationCodeText.setVisibility(View.GONE);
        activationCodeText.setText("激活码兑换");
        activationCodeText.setTextColor(getResources().getColor(R.color.main_color));
    }


    /**
     * 绑定点击监听器
     */
    private void bindClickListeners() {
        yearLayout.setOnClickListener(this);
        monthLayout.setOnClickListener(this);
        activateButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        activationCodeText.setOnClickListener(this);
    }

    private void createPayment() {
        //生成订单号
        String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
        // An empty token shows a toast and opens LoginFragment without sending anything. orderType
        // 1 and channelName "Official" are the same on every order.
        if (!TextUtils.isEmpty(token)) {
            ApiClient.builder().url("payment/createPayment")
                    .params("token", token)
                    .params("id", paymentId)
                    .params("payType", paymentType)
                    .params("orderType", 1)
                    .params("channelName", "Official")
                    .params("bannelVersionNum", AppConstants.BANNEL_VERSION_NUM)
                    .loader(_mActivity)
                    .success(new OpenMemberRequestListener(this))
                    .build()
                    .execute();
        } else {
            ToastUtils.show(_mActivity, "尚未登录，请登录后购买");
            _mActivity.start(LoginFragment.newInstance());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Picking a row is also the purchase action. Starting from the default 2, a first tap
            // here sets 1 and swaps the two check icons; a second tap skips the swap but still
            // calls createPayment.
            case R.id.pay_wxpay_layer: {
                if (paymentType != 1) {
                    // Each check icon gets one of two drawables. The branch for the other row
                    // reverses the pair, so the two icons always show opposite states.
                    monthCheckIcon.setImageResource(2131165458);
                    yearCheckIcon.setImageResource(2131165460);
                    paymentType = 1;
                }
                if (!TextUtils.isEmpty(paymentId)) {
                    createPayment();
                } else {
                    ToastUtils.show(_mActivity, "请选择会员权益");
                }
                break;
            }
            case R.id.pay_alipay_layer: {
                if (paymentType != 2) {
                    monthCheckIcon.setImageResource(2131165460);
                    yearCheckIcon.setImageResource(2131165458);
                    paymentType = 2;
                }
                if (!TextUtils.isEmpty(paymentId)) {
                    createPayment();
                } else {
                    ToastUtils.show(_mActivity, "请选择会员权益");
                }
                break;
            }
            case R.id.open_member_pay: {
                showPayDialog();
                break;
            }
            case R.id.no_activation_code: {
                // The result comes back with request code 100 in onFragmentResult.
                startForResult(ActivationCodeFourFragment.newInstance(), 100);
                break;
            }
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only result code 200 counts as a redeemed code; any other code, including a closed
        // activation page, is ignored.
        if (requestCode == 100 && resultCode == 200) {
            showActivationDialog(TYPE_ACTIVATE);
        }
    }


    /**
     * The default text names the tutor WeChat id. A saved TUTOR_TIP replaces the whole text, but
     * OpenMemberDialogCallback still gets the id, which is empty if none was saved.
     */
    public void showActivationDialog(int type) {
        String teacher = (String) PrefsUtil.get(getActivity(), AppConstants.TUTOR_WECHAT, "");
        String save = "添加导师微信：" + teacher + "，免费为你情感答疑。";
        String save3 = (String) PrefsUtil.get(getActivity(), AppConstants.TUTOR_TIP, "");
        if (!TextUtils.isEmpty(save3)) {
            save = save3;
        }
        InputDialog inputDialog = new InputDialog(getActivity(), save, new OpenMemberDialogCallback(this, teacher), "");
        inputDialog.setPositiveText("复制微信号");
        // 8 is View.GONE, the constant MyFragment passes in the same call.
        inputDialog.setButtonsVisibility(8);
        inputDialog.setTitleVisibility(TextView.VISIBLE);
        if (type == TYPE_ACTIVATE) {
            inputDialog.setTitle("会员激活成功");
        } else if (type == TYPE_OPEN) {
            inputDialog.setTitle("会员开通成功");
        }
    }

    /**
     * 支付结果查询：会员开通（或支付结果确认中）之后关闭本页
     */
    public void checkPayResult() {
        // Pops this fragment without sending any request of its own.
        pop();
    }

    /**
     * 在子线程中处理订单信息
     *
     * @param orderInfo
     */
    public void runInBackground(String orderInfo) {
        // Each call starts a fresh thread running OpenMemberPayRunnable with the order string;
        // nothing here keeps a reference to the thread or waits for it.
        Runnable payRunnable = new OpenMemberPayRunnable(this, orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
