/*
 * Shows a home-page variant of the verbal-trick catalogue: a vertical list that asks "word" for
 * data along with a banner version number. Category and banner taps open a list page or a detail
 * web page, but only while the static canOpen is true; otherwise an activation-code prompt
 * appears. View creation wires the adapter and then requests the catalogue, the activation state
 * on "word/check" and the rights switch status. Each response goes to a listener object that
 * receives this fragment and can reach its public fields. A code typed into the prompt comes back
 * through checkActivationCode, which repeats the check with that code.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.VerbalTrickCodeCallback;
import app.listener.VerbalTrickConfigCallback2;
import app.listener.VerbalTrickHomeClickListener;
import app.listener.VerbalTrickHomeMessageCallback;
import app.listener.VerbalTrickHomeInputCallback;
import app.listener.VerbalTrickLoadCallback;
import app.listener.ActivationResultCallback;
import app.listener.MemberListCallback;
import app.listener.PayDialogCallback;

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
import com.quarato.loveassistant.adapter.HomeVerbalTrickAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.BannerBean;
import com.quarato.loveassistant.model.MemberListBean;
import com.quarato.loveassistant.model.VerbalTrickItemBean;

import java.util.ArrayList;
import java.util.List;

public class VerbalTrickHomeFragment extends RainBowDelagate implements HomeVerbalTrickAdapter.VerbalTrickClickListener {

    public RecyclerView recyclerView;
    public HomeVerbalTrickAdapter adapter;

    /**
     * The adapter wraps this same list, so the adapter shows whatever rows are in it.
     */
    public List<VerbalTrickItemBean> items = new ArrayList<>();

    //会员
    public MemberListBean memberInfo;
    /**
     * Both flags start at "0"; showMemberDialog hides its buttons while both still are.
     */
    public String priceFlag = "0";
    public String lockFlag = "0";
    /**
     * Static, so one value is shared by every instance of this class and outlives any one
     * fragment. While it is false, trick and banner taps lead to the activation prompt.
     */
    public static boolean canOpen = true;
    /**
     * Holds the last dialog built by showMemberDialog and stays null until then.
     */
    public InputDialog dialog = null;

    public void showActivationDialog(){
        //检查激活码是否正确
        new InputDialog(_mActivity, "请关注xxx公众号领取激活码", new VerbalTrickHomeInputCallback(this), "请输入激活码");
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_verbal_home;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitleBar(view, "");

        recyclerView = (RecyclerView) view.findViewById(R.id.verbal_trick_recyclerview);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        // The swipe gesture is disabled, so the refresh layout never starts a refresh from a user
        // pull.
        refreshLayout.setEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new HomeVerbalTrickAdapter(_mActivity, items);
        // Category and banner taps come back to this fragment through the adapter's
        // VerbalTrickClickListener interface.
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        // The catalogue and activation requests go out only after the adapter is set on the
        // RecyclerView.
        loadWords();
        checkWord();

        // Child-view clicks in rows go to VerbalTrickHomeClickListener; no whole-row click
        // listener is set.
        adapter.setOnItemChildClickListener(new VerbalTrickHomeClickListener(this));

        loadSwitchStatus();
    }


    public SwipeRefreshLayout refreshLayout;

    private void loadSwitchStatus(){
        String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
        // A missing token is sent as an empty string. A loader shows while the request runs, and
        // the result goes to VerbalTrickConfigCallback2.
        ApiClient.builder().url("rights/words/switch").params("token",token).loader(_mActivity).success(new VerbalTrickConfigCallback2(this)).build().post();
    }

    private void loadWords() {

        // Sends AppConstants.BANNER_VERSION as bannelVersionNum and no token. Success goes to
        // VerbalTrickLoadCallback and failure to VerbalTrickHomeMessageCallback.
        ApiClient.builder().url("word")
                .params("bannelVersionNum",AppConstants.BANNER_VERSION)
                .success(new VerbalTrickLoadCallback(this))
                .error(new VerbalTrickHomeMessageCallback(this))
                .build().post();
    }

    public void loadRightsWords(){
        // A GET with no token and no error handler, whose result goes to MemberListCallback.
        ApiClient.builder().url("rights/words/list").success(new MemberListCallback(this)).build().get();
    }

    private void showMemberDialog(){
        dialog = new InputDialog(_mActivity, "仅限会员观看", new PayDialogCallback(this),"");
        dialog.setPositiveColor(R.color.customer_red);
        dialog.setNegativeColor(R.color.customer_red);
        dialog.setNegativeText("话术尝鲜");
        dialog.setPositiveText("会员充值");
        // Both flags must be non-null here because equals is called on them. For example, lockFlag
        // "1" with priceFlag "0" leaves the buttons visible.
        if (lockFlag.equals("0") && priceFlag.equals("0")) {
            dialog.setButtonsVisibility(View.GONE);
        }
        dialog.boldButtons();
    }

    private void checkWord() {
        String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
        // Sends only the token to "word/check", without a code, and the result goes to
        // VerbalTrickCodeCallback.
        ApiClient.builder().url("word/check").params("token", token).success(new VerbalTrickCodeCallback(this)).build().post();
    }

    public void checkActivationCode(String code) {
        String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
        // Sends the same request plus the typed code, and the reply goes to
        // ActivationResultCallback instead.
        ApiClient.builder().url("word/check").params("token", token).params("code", code).success(new ActivationResultCallback(this)).build().post();
    }

    public static VerbalTrickHomeFragment newInstance() {
        Bundle args = new Bundle();
        VerbalTrickHomeFragment fragment = new VerbalTrickHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onTrickClick(View v, int position, String type, String name) {
        if(canOpen){
            // Opens the list page with a null first argument and the tapped type and name.
            _mActivity.start(VerbalTrickListFragment.newInstance(null, type, name));
        }else{
            //检查激活码是否正确
            showActivationDialog();
        }
    }

    @Override
    public void onBannerClick(int position, BannerBean bean) {
        //跳转到该话术
        if(canOpen){
            // The URL is AppConstants.DETAIL_URL followed by bean.value; a value of "7" gives
            // DETAIL_URL + "7".
            _mActivity.start(WebViewFourFragment.newInstance(bean.value, AppConstants.DETAIL_URL + bean.value, "内容详情", 2));
        }else{
            //检查激活码是否正确
            showActivationDialog();
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // When a fragment started with request code 400 returns result 200, the switch status is
        // fetched again; other results change nothing here.
        if (requestCode == 400 && resultCode == 200) {
            //重新校验
            loadSwitchStatus();
        }
    }
}
