/*
 * Shows the verbal-trick catalogue as a vertical list, where category and banner taps open a list
 * page or a detail web page. After wiring the adapter, view creation fires three requests: the
 * catalogue from "word", an activation check on "word/check" and the rights switch status. Each
 * response goes to a listener object that is handed this fragment, which is why its state fields
 * are public. The static canOpen gates navigation: when it is false, taps open an activation-code
 * prompt instead, and checkActivationCode resends the check with the typed code. Returning from a
 * fragment with request 400 and result 200 fetches the switch status again.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.VerbalTrickActivateCallback;
import app.listener.VerbalTrickChildClickListener;
import app.listener.VerbalTrickConfigCallback;
import app.listener.VerbalTrickErrorListener;
import app.listener.VerbalTrickItemClickListener;
import app.listener.VerbalTrickLoginCallback;
import app.listener.VerbalTrickMemberCallback;
import app.listener.VerbalTrickPageResponseListener;
import app.listener.VerbalTrickSearchCallback;
import app.listener.VerbalTrickSuccessCallback;

import app.util.PrefsUtil;

import app.ui.dialog.InputDialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.VerbalTrickAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.BannerBean;
import com.quarato.loveassistant.model.MemberListBean;
import com.quarato.loveassistant.model.VerbalTrickItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 话术技巧页
 */
public class VerbalTrickFragment extends RainBowDelagate implements VerbalTrickAdapter.ItemClickListener {

    public RecyclerView recyclerView;
    public VerbalTrickAdapter adapter;

    /**
     * The adapter holds this same list from construction, so the list and the adapter share one
     * set of rows.
     */
    public List<VerbalTrickItemBean> items = new ArrayList<>();

    //会员
    public MemberListBean memberInfo;
    /**
     * priceFlag and lockFlag start as "0", and showMemberDialog hides its buttons only while both
     * are still "0".
     */
    public String priceFlag = "0";
    public String lockFlag = "0";
    /**
     * Static, so one value is shared by every instance of this class and outlives any single
     * fragment. It starts as true, which lets taps navigate.
     */
    public static boolean canOpen = true;

    /**
     * Opens the code prompt, and whatever the user types is handed to VerbalTrickSearchCallback
     * together with this fragment.
     */
    public void showActivationDialog(){
        //检查激活码是否正确
        new InputDialog(_mActivity, "请关注xxx公众号领取激活码", new VerbalTrickSearchCallback(this), "请输入激活码");
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_verbal;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {

        initTitleBar(view, "");

        recyclerView = (RecyclerView) view.findViewById(R.id.verbal_trick_recyclerview);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        // The swipe-to-refresh gesture is turned off; the layout is only kept in a field.
        refreshLayout.setEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new VerbalTrickAdapter(_mActivity, items);
        // This fragment receives category and banner taps through the adapter's ItemClickListener
        // interface, in onChildAction and onBannerClick.
        adapter.setItemListener(this);

        recyclerView.setAdapter(adapter);
        // All requests start only after the adapter is attached to the RecyclerView.
        loadWords();

        //检查激活码是否激活
        checkWord();

        adapter.setOnItemChildClickListener(new VerbalTrickChildClickListener(this));
        adapter.setOnItemClickListener(new VerbalTrickItemClickListener(this));
        loadSwitchStatus();
    }



    /**
     * Assigned in onViewCreated and null until then.
     */
    public SwipeRefreshLayout refreshLayout;

    private void loadSwitchStatus(){
        String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
        // A missing token is sent as an empty string. A loader shows while the request runs, and
        // the result goes to VerbalTrickConfigCallback.
        ApiClient.builder().url("rights/words/switch").params("token",token).loader(_mActivity).success(new VerbalTrickConfigCallback(this)).build().post();
    }

    private void loadWords() {
        // Sends no token and shows no loader; a failure goes to VerbalTrickErrorListener.
        ApiClient.builder().url("word").success(new VerbalTrickPageResponseListener(this)).error(new VerbalTrickErrorListener(this)).build().post();
    }

    public void loadRightsWords(){
        // The one GET call in this class; it sends no token and handles no error.
        ApiClient.builder().url("rights/words/list").success(new VerbalTrickMemberCallback(this)).build().get();
    }

    public InputDialog dialog = null;
    private void showMemberDialog(){
        dialog = new InputDialog(_mActivity, "仅限会员观看", new VerbalTrickLoginCallback(this),"");
        dialog.setPositiveColor(R.color.customer_red);
        dialog.setNegativeColor(R.color.customer_red);
        dialog.setNegativeText("取消");
        dialog.setPositiveText("开通会员");
        // The buttons are hidden only when both flags are "0"; for example, lockFlag "0" with
        // priceFlag "1" keeps both buttons. Both fields must be non-null because equals is called
        // on them.
        if (lockFlag.equals("0") && priceFlag.equals("0")) {
            dialog.setButtonsVisibility(View.GONE);
        }
        dialog.boldButtons();
    }

    private void checkWord() {
        String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
        // Uses the same endpoint as checkActivationCode but sends no code, so only the token is
        // checked. The result goes to VerbalTrickSuccessCallback.
        ApiClient.builder().url("word/check").params("token", token).success(new VerbalTrickSuccessCallback(this)).build().post();
    }

    public void checkActivationCode(String code) {
        String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
        // Sends the typed code together with the token, and the result goes to
        // VerbalTrickActivateCallback.
        ApiClient.builder().url("word/check").params("token", token).params("code", code).success(new VerbalTrickActivateCallback(this)).build().post();
    }

    @Override
    public void onChildAction(View v, int position, String type, String name) {
        if(canOpen){
            // Opens the list page with a null first argument plus the tapped type and name.
            _mActivity.start(VerbalTrickListFragment.newInstance(null, type, name));
        }else{
            //检查激活码是否正确
            showActivationDialog();
        }
    }

    public static VerbalTrickFragment newInstance() {
        // No arguments are stored; the bundle stays empty.
        Bundle args = new Bundle();
        VerbalTrickFragment fragment = new VerbalTrickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBannerClick(int position, BannerBean bean) {
        //跳转到该话术
        if(canOpen){
            // The detail URL is AppConstants.DETAIL_URL with bean.value appended; for example, a
            // value of "42" gives DETAIL_URL + "42". The same value is also passed as the first
            // argument.
            _mActivity.start(WebViewFourFragment.newInstance(bean.value, AppConstants.DETAIL_URL + bean.value, "内容详情", 2));
        }else{
            //检查激活码是否正确
            showActivationDialog();
        }
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only this exact pair of request and result codes triggers the refetch; any other result
        // is passed to super and nothing more.
        if (requestCode == 400 && resultCode == 200) {
            //重新校验
            loadSwitchStatus();
        }
    }
}
