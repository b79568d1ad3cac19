/*
 * Shows a two-column grid of fixed topic names above a search box, with a hot-words tab and a
 * search tab that both lead to VerbalTrickListFragment searches with the typed text. A per-day
 * number is drawn once, stored under a date-based key and shown in a banner. The search tab needs
 * a stored token; it then either shows the member dialog while categoryType is still "0" or starts
 * a search. The hot-words tab goes through showRatingDialog, which searches directly once the
 * rated flag is set. Rights are posted on bind and after a matching fragment result; the public
 * fields hold the state the callbacks share.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.VerbalTrickRankingClickListener;
import app.listener.VerbalTrickRankingItemClickListener;
import app.listener.VerbalTrickRankingSuccessCallback;
import app.listener.VerbalTrickMemberCallback2;
import app.listener.VerbalTrickRankingLoginDialogCallback;
import app.listener.VerbalTrickRankingRateDialogCallback;

import app.util.PrefsUtil;

import app.ui.dialog.InputDialog;

import date.DateFormatUtils;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.RankingListAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.MemberListBean;
import com.quarato.loveassistant.model.RankingItemBean;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 搜罗话术排行页面
 */
public class VerbalTrickRankingFourList extends RainBowDelagate implements View.OnClickListener {

    public RecyclerView hotRecycler;
    public EditText searchInput;
    public TextView helpText;
    public TextView tabHotWords, tabSearch;
    public ImageView imageView;
    public ImageView backButton;

    public String keyword = "";
    public RankingListAdapter rankingAdapter;
    public List<RankingItemBean> rankingItems = new ArrayList<>();
    public MemberListBean memberBean;

    public String wordType = "0";
    public String categoryType = "0";
    public InputDialog memberDialog = null;
    public Boolean isHotTab = true;
    /**
     * Static, so the value is shared by every instance of this screen; in this class it is only
     * read, as a gate on the search tab.
     */
    public static boolean canSearch = true;

    /**
     * Fourteen names, "幽默聊天" among them twice, so the grid shows it in two cells; position in this
     * array decides the searchHot value set in loadRankingItems.
     */
    public String[] rankingNames = new String[]{"聊天开场", "聊天话术", "幽默聊天", "朋友圈配文", "情话", "晚安", "真心话", "你好", "表白", "表情", "幽默聊天", "赞美", "暖心情话", "兴趣爱好"};

    /**
     * No arguments are needed; the empty Bundle only gives the fragment a non-null arguments
     * object.
     */
    public static VerbalTrickRankingFourList newInstance() {

        Bundle args = new Bundle();

        VerbalTrickRankingFourList fragment = new VerbalTrickRankingFourList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_verbal_trick_ranking;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, @NonNull View rootView) {

        hotRecycler = (RecyclerView) rootView.findViewById(R.id.hot_words_recycler);
        helpText = (TextView) rootView.findViewById(R.id.help_text);
        searchInput = (EditText) rootView.findViewById(R.id.search_input);
        tabHotWords = (TextView) rootView.findViewById(R.id.tab_hot_words);
        tabSearch = (TextView) rootView.findViewById(R.id.verbal_trick_single_topbar_right_title);
        backButton = (ImageView) rootView.findViewById(R.id.verbal_trick_single_topbar_title_back);

        tabHotWords.setOnClickListener(this);
        tabSearch.setOnClickListener(this);
        backButton.setOnClickListener(this);
        //设置布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        hotRecycler.setLayoutManager(gridLayoutManager);
        TextView hotNumText = (TextView) rootView.findViewById(R.id.verbal_trick_hot_num_text);
        //获取随机数
        int hotSearchNum = (Integer) PrefsUtil.get(_mActivity, DateFormatUtils.formatNow("yyyy-MM-dd") + "HotsearchNum", 0);
        // The key is today's date in yyyy-MM-dd followed by "HotsearchNum"; a stored 0 or a
        // missing key means no number has been drawn for today yet.
        if (hotSearchNum == 0) {
            // Math.random() is in [0, 1), so the value lies in 100000 to 199999; for example 0.25
            // gives 125000. Storing it under today's key keeps the same number on screen for the
            // rest of the day.
            hotSearchNum = (int) (Math.random() * 100000 + 100000);
            PrefsUtil.put(_mActivity, DateFormatUtils.formatNow("yyyy-MM-dd") + "HotsearchNum", hotSearchNum);
        }
        // Html.fromHtml renders the number in the given font color inside the sentence.
        hotNumText.setText(Html.fromHtml("已帮助" + "<font color='#FF3D63'>" + hotSearchNum + "</font>" + "</font>位用户解决答疑,聊天不再是难题！"));
        helpText.setOnClickListener(new VerbalTrickRankingClickListener(this));
        //设置适配器
        rankingAdapter = new RankingListAdapter(rankingItems);
        hotRecycler.setAdapter(rankingAdapter);
        // Items are loaded after the adapter is attached, so the notifyDataSetChanged inside
        // reaches the RecyclerView.
        loadRankingItems();

        // VerbalTrickRankingItemClickListener receives this fragment, so it can read rankingItems
        // and the public fields when a cell is tapped.
        rankingAdapter.setOnItemClickListener(new VerbalTrickRankingItemClickListener(this));
        // Rights are requested once on bind and again only through the request-code path in onFragmentResult().
        requestRightsSwitch();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Only request code 400 with result code 200 re-posts the rights request; other results
        // are left to the base class.
        if (requestCode == 400 && resultCode == 200) {
            requestRightsSwitch();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_hot_words://热词
                // This tab does no login check of its own; searchWord, reached through
                // showRatingDialog, does it.
                isHotTab = true;
                tabHotWords.setBackgroundResource(R.drawable.bg_tab_selected);
                tabSearch.setBackgroundResource(R.color.light_gray_bg);

                showRatingDialog();
                break;
            case R.id.verbal_trick_single_topbar_right_title://搜索
                isHotTab = false;
                tabHotWords.setBackgroundResource(R.color.light_gray_bg);
                tabSearch.setBackgroundResource(R.drawable.bg_tab_selected);

                //判定用户是否已经登录，未登录则提示用户登录
                String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
                // Without a stored token the login screen opens and a toast is shown; the return
                // skips the member and search checks.
                if (TextUtils.isEmpty(token)) {
                    _mActivity.start(LoginFragment.newInstance());
                    ToastUtils.show(_mActivity, "暂未登录,请登录后查询！");
                    return;
                }
                // While categoryType is "0" the member dialog is shown instead of searching; once
                // built it is kept in memberDialog and shown again on later taps.
                if (categoryType.equals("0")) {
                    if (memberDialog != null) {
                        memberDialog.show();
                    } else {
                        showMemberDialog();
                    }
                } else {
                    // The check uses the trimmed text, so input of only spaces is refused, but the
                    // untrimmed text is what gets passed to the list screen.
                    if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                        // When canSearch is false a non-empty query does nothing: no search starts
                        // and no message is shown.
                        if (canSearch) {
                            _mActivity.start(
                                    VerbalTrickListFragment.newInstance(
                                            searchInput.getText().toString(), null, ""
                                    )
                            );
                            // The box is cleared only after the list screen has been started.
                            searchInput.setText("");
                        }
                    } else {
                        ToastUtils.show(_mActivity, "请输入妹子说的话搜索聊天话术");
                    }
                }
                break;
            //返回按钮
            case R.id.verbal_trick_single_topbar_title_back:
                pop();
                break;
        }
    }


    /**
     * 显示评价提示框
     */
    public void showRatingDialog() {
        // While IS_RATED is false a rating dialog is built; any exception while building it falls
        // back to searchWord. Once the flag is true the search runs directly.
        if (!(Boolean) PrefsUtil.get(getActivity(), AppConstants.IS_RATED, false)) {
            try {
                InputDialog rateDialog = new InputDialog(
                        getActivity(),
                        "小编制作不易，动动小手给个评价解锁话术",
                        new VerbalTrickRankingRateDialogCallback(this),
                        ""
                );

                // Here the negative button carries the rating action and the positive one cancels,
                // the reverse of the member dialog's button order.
                rateDialog.setNegativeText("去评价");
                rateDialog.setPositiveText("取消");
                rateDialog.setPositiveColor(R.color.dialog_button_red);
                rateDialog.setNegativeColor(R.color.dialog_button_red);
            } catch (Exception e) {
                searchWord();
            }
        } else {
            searchWord();
        }
    }

    /**
     * 搜索输入框的关键字
     */
    private void searchWord() {
        //判定用户是否已经登录，未登录则提示用户登录
        String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
        // The same login rule as the search tab: an empty token opens the login screen and shows a
        // toast instead of searching.
        if (!TextUtils.isEmpty(token)) {
            //判定content是否为空
            if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                _mActivity.start(
                        VerbalTrickListFragment.newInstance(
                                searchInput.getText().toString(), null, ""
                        )
                );
                searchInput.setText("");
            } else {
                ToastUtils.show(_mActivity, "请输入妹子说的话搜索聊天话术");
            }
        } else {
            _mActivity.start(LoginFragment.newInstance());
            ToastUtils.show(_mActivity, "暂未登录,请登录后查询！");
        }
    }

    /**
     * 初始化排行列表
     */
    private void loadRankingItems() {
        // Indexes 0 to 4 get searchHot 1 and the remaining nine get 2; for example "聊天开场" at index
        // 0 gets 1, "晚安" at index 5 gets 2.
        for (int i = 0; i < rankingNames.length; i++) {
            RankingItemBean rankingItemBean = new RankingItemBean();
            rankingItemBean.name = rankingNames[i];
            if (i < 5) {
                rankingItemBean.searchHot = 1;
            } else {
                rankingItemBean.searchHot = 2;
            }
            rankingItems.add(rankingItemBean);
        }
        // Each bind appends all fourteen names to rankingItems without clearing it first.
        rankingAdapter.notifyDataSetChanged();
    }

    /**
     * 发送允许查看话术接口
     */
    private void requestRightsSwitch() {
        String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
        // The loader is tied to the hosting activity, and VerbalTrickRankingSuccessCallback
        // receives this fragment.
        ApiClient.builder()
                .url("rights/words/switch")
                .params("token", token)
                .loader(VerbalTrickRankingFourList.this._mActivity)
                .success(new VerbalTrickRankingSuccessCallback(this))
                .build()
                .post();
    }

    /**
     * 请求话术权益列表
     */
    public void requestRightsList() {
        // A GET with no token and no loader, unlike requestRightsSwitch.
        ApiClient.builder()
                .url("rights/words/list")
                .success(new VerbalTrickMemberCallback2(this))
                .build()
                .get();
    }

    /**
     * 弹出会员提示
     */
    public void showMemberDialog() {
        // The new dialog is stored in memberDialog, so later taps on the search tab reuse it
        // instead of building another.
        memberDialog = new InputDialog(
                _mActivity, "仅限会员观看", new VerbalTrickRankingLoginDialogCallback(this), ""
        );

        memberDialog.setPositiveColor(R.color.dialog_button_red);
        memberDialog.setNegativeColor(R.color.dialog_button_red);
        memberDialog.setNegativeText("取消");
        memberDialog.setPositiveText("会员充值");

        // The buttons' visibility is set to 8 only while both categoryType and wordType are still
        // "0".
        if (categoryType.equals("0") && wordType.equals("0")) {
            memberDialog.setButtonsVisibility(8);
        }

        memberDialog.boldButtons();
    }
}
