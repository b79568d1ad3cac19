/*
 * Search screen for chat lines with two tab-like labels, a text input and a search button handled
 * by VerbalTrickSearchClickListener. On binding it posts rights/words/switch, whose reply goes to
 * VerbalTrickSearchSuccessCallback. requestRightsList, showMemberInfo and showMemberDialog are
 * public. They fetch the rights list with a GET, show a package's title and price, and open a
 * members-only dialog. showRatingDialog lets the search run only once KEY_MARKET_RATED is set.
 * searchWord then also needs a stored token and non-blank input.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.VerbalTrickSearchClickListener;
import app.listener.VerbalTrickSearchLoginCallback;
import app.listener.VerbalTrickSearchMarketCallback;
import app.listener.VerbalTrickSearchSuccessCallback;
import app.listener.VerbalTrickSearchSuccessListener;

import app.util.PrefsUtil;

import app.ui.dialog.InputDialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.MemberListBean;

import toast.ToastUtils;

/**
 * 话术搜索页：热门搜索要先评价，话术搜索要登录并有查看话术的权益
 */
public class VerbalTrickSearchFourFragment extends RainBowDelagate implements View.OnClickListener {

    public EditText searchInput;
    public TextView tabHotWords, tabSearch;
    public TextView memberTip;

    /**
     * wordType and categoryType start as "0" and are read only in showMemberDialog, where both
     * being "0" hides the dialog buttons.
     */
    public String wordType = "0";
    public String categoryType = "0";
    /**
     * Holds the latest dialog made by showMemberDialog; each call replaces it, and null means none
     * has been made yet.
     */
    public InputDialog memberDialog = null;
    /**
     * Set by the tab clicks: true after the hot-words tab, false after the search tab; it starts
     * true, matching the hot tab.
     */
    public boolean isHotTab = true;
    public static boolean canSearch = true;

    public static VerbalTrickSearchFourFragment newInstance() {
        Bundle args = new Bundle();
        VerbalTrickSearchFourFragment fragment = new VerbalTrickSearchFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_verbal_trick_search;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, @NonNull View rootView) {
        initTitleBar(rootView, "话术搜索");

        searchInput = rootView.findViewById(R.id.search_input);
        tabHotWords = rootView.findViewById(R.id.tab_hot_words);
        tabSearch = rootView.findViewById(R.id.tab_search);
        memberTip = rootView.findViewById(R.id.member_tip);

        tabHotWords.setOnClickListener(this);
        tabSearch.setOnClickListener(this);
        rootView.findViewById(R.id.search_btn).setOnClickListener(new VerbalTrickSearchClickListener(this));

        // Posted once per view binding, after the views and click listeners are set up.
        requestRightsSwitch();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_hot_words://热门搜索
                isHotTab = true;
                tabHotWords.setBackgroundResource(R.drawable.bg_tab_selected);
                tabSearch.setBackgroundResource(R.color.light_gray_bg);
                break;
            case R.id.tab_search://话术搜索
                isHotTab = false;
                tabHotWords.setBackgroundResource(R.color.light_gray_bg);
                tabSearch.setBackgroundResource(R.drawable.bg_tab_selected);
                break;
        }
    }

    /**
     * 显示评价提示框，评价过的直接搜索
     */
    public void showRatingDialog() {
        // The stored value is cast to Boolean with false as the fallback. Until KEY_MARKET_RATED
        // is true, this call shows the rating dialog and runs no search.
        if (!(Boolean) PrefsUtil.get(getActivity(), AppConstants.KEY_MARKET_RATED, false)) {
            InputDialog rateDialog = new InputDialog(
                    getActivity(),
                    "小编制作不易，动动小手给个评价解锁话术",
                    new VerbalTrickSearchMarketCallback(this),
                    ""
            );
            rateDialog.setNegativeText("去评价");
            rateDialog.setPositiveText("取消");
            rateDialog.setPositiveColor(R.color.dialog_button_red);
            rateDialog.setNegativeColor(R.color.dialog_button_red);
        } else {
            searchWord();
        }
    }

    /**
     * 搜索输入框的关键字
     */
    private void searchWord() {
        String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
        if (!TextUtils.isEmpty(token)) {
            // trim is used only for the emptiness test; the text passed on is untrimmed. For
            // example, "  hi " passes and is sent with its spaces, while "   " is rejected with a
            // toast.
            if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                _mActivity.start(VerbalTrickListFragment.newInstance(searchInput.getText().toString(), null, ""));
                // The input is cleared only after a result page has been started, so rejected
                // input stays in the field.
                searchInput.setText("");
            } else {
                ToastUtils.show(_mActivity, "请输入妹子说的话搜索聊天话术");
            }
        } else {
            // Without a token, the login page opens first and the toast follows; the typed text is
            // kept.
            _mActivity.start(LoginFragment.newInstance());
            ToastUtils.show(_mActivity, "暂未登录,请登录后查询！");
        }
    }

    /**
     * 发送允许查看话术接口
     */
    private void requestRightsSwitch() {
        // The stored token is sent even when empty.
        String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
        ApiClient.builder()
                .url("rights/words/switch")
                .params("token", token)
                .loader(_mActivity)
                .success(new VerbalTrickSearchSuccessCallback(this))
                .build()
                .post();
    }

    /**
     * 请求话术权益列表
     */
    public void requestRightsList() {
        // Unlike the other requests here, this one is a GET with no token, no parameters and no
        // loader.
        ApiClient.builder()
                .url("rights/words/list")
                .success(new VerbalTrickSearchSuccessListener(this))
                .build()
                .get();
    }

    /**
     * 显示话术权益（会员套餐）
     */
    public void showMemberInfo(MemberListBean bean) {
        // Shows title and price joined into one line, for example title 月卡 and price 30 give
        // 会员充值：月卡 ￥30, then makes the tip visible; bean must not be null.
        memberTip.setText("会员充值：" + bean.title + " ￥" + bean.price);
        memberTip.setVisibility(View.VISIBLE);
    }

    /**
     * 弹出会员提示
     */
    public void showMemberDialog() {
        memberDialog = new InputDialog(_mActivity, "仅限会员观看", new VerbalTrickSearchLoginCallback(this), "");
        memberDialog.setPositiveColor(R.color.dialog_button_red);
        memberDialog.setNegativeColor(R.color.dialog_button_red);
        memberDialog.setNegativeText("取消");
        memberDialog.setPositiveText("会员充值");
        // The buttons are hidden only when both types are still "0"; any other value of either
        // keeps them visible, and the colours and texts above are set in every case.
        if (categoryType.equals("0") && wordType.equals("0")) {
            memberDialog.setButtonsVisibility(View.GONE);
        }
        // Runs after the visibility choice, so the bold style is applied even when the buttons are
        // hidden.
        memberDialog.boldButtons();
    }
}
