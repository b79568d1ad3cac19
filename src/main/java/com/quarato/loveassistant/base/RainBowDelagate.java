/*
 * Base page fragment whose root view comes from getLayoutId and is handed to onViewCreated before
 * being returned. Subclasses hook the lifecycle through plain methods: onFragmentCreated from
 * onCreate, onInitData then onLazyInit from the first lazy init, and onBackPressed for the back
 * key. It also loads child pages and sets up a shared title bar.
 */
package com.quarato.loveassistant.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarato.loveassistant.R;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * 页面基类：布局来自 getLayoutId()（布局 id 或 View，有的页面覆写 getLayout()），在
 * onCreateView 里生成后交给 onViewCreated(Bundle, View)（有的页面覆写 onBindView）。
 * 标题栏里 R.id.title_bar_text 显示标题，R.id.title_bar_back 返回上一页。
 */
public abstract class RainBowDelagate extends SupportFragment {

    /**
     * 所在的 Activity，onAttach 时设置
     */
    public SupportActivity activity;

    /**
     * 布局：int 布局 id 或 View；默认取 getLayout()
     */
    public Object getLayoutId() {
        // A subclass overrides this or getLayout. With neither, the layout is null and
        // onCreateView returns no view.
        return getLayout();
    }

    public Object getLayout() {
        return null;
    }

    /**
     * 布局生成之后调用；默认交给 onBindView
     */
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        onBindView(savedInstanceState, rootView);
    }

    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
    }

    /**
     * onCreate 时调用
     */
    public void onFragmentCreated(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 第一次显示给用户时调用，在 onViewCreated 之后：先 onInitData，再 onLazyInit
     */
    public void onInitData(@Nullable Bundle savedInstanceState) {
    }

    public void onLazyInit() {
    }

    /**
     * 返回键：返回 true 表示已处理
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Copied after super.onAttach, which is where SupportFragment fills _mActivity.
        activity = _mActivity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onFragmentCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object layout = getLayoutId();
        View rootView;
        if (layout instanceof Integer) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate((Integer) layout, container, false);
        } else {
            // Any non-Integer layout value must be a View or null.
            rootView = (View) layout;
        }
        onViewCreated(savedInstanceState, rootView);
        return rootView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        onInitData(savedInstanceState);
        onLazyInit();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back key; false leaves it to the support activity.
        return onBackPressed();
    }

    /**
     * 父页面（子页面里用）
     */
    public RainBowDelagate getParentDelegate() {
        // Null when the page has no parent fragment; the parent must be a RainBowDelagate or the
        // cast throws.
        return (RainBowDelagate) getParentFragment();
    }

    /**
     * 在本页的容器里加载子页面
     */
    public void loadChildFragment(int containerId, SupportFragment fragment) {
        // loadRootFragment on a SupportFragment uses its child fragment manager, so containerId
        // must belong to this page's own view.
        loadRootFragment(containerId, fragment);
    }

    /**
     * initToolbar, initTitle and the two-argument initTitleBar make the same call, and each shows
     * the back button.
     */
    public void initToolbar(View rootView, String title) {
        initTitleBar(rootView, title, true);
    }

    public void initTitle(View rootView, String title) {
        initTitleBar(rootView, title, true);
    }

    public void initTitleBar(View rootView, String title) {
        initTitleBar(rootView, title, true);
    }

    /**
     * 设置标题；布局里有返回按钮时，showBack 决定是否显示，点击返回上一页
     */
    public void initTitleBar(View rootView, String title, boolean showBack) {
        // title_bar_text must exist in rootView, while title_bar_back is optional and checked for
        // null.
        TextView titleText = rootView.findViewById(R.id.title_bar_text);
        titleText.setText(title);
        View backView = rootView.findViewById(R.id.title_bar_back);
        if (backView != null) {
            backView.setVisibility(showBack ? View.VISIBLE : View.GONE);
            backView.setOnClickListener(new TitleBackClickListener(this));
        }
    }
}
