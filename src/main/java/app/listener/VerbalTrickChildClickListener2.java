/*
 * Handles child clicks from the VerbalTrickListFragment adapter, where three views can each start
 * a word search from an EditText kept in their tags. A search trims the text into the fragment's
 * word, clears dataList, sets categoryLocked, requests page 1 with the current categoryId and then
 * calls onSearchStarted; empty text only shows a prompt. The search button needs a saved login and
 * otherwise opens LoginFragment, while the other two views show the member dialog instead when
 * wordType is "0".
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.config.AppConstants;
import app.util.PrefsUtil;
import toast.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.LoginFragment;
import com.quarato.loveassistant.fragment.VerbalTrickListFragment;

/**
 * 话术相关监听
 */
public class VerbalTrickChildClickListener2 implements BaseQuickAdapter.OnItemChildClickListener {

    public final VerbalTrickListFragment o;

    public VerbalTrickChildClickListener2(VerbalTrickListFragment orderListFragment) {

        this.o = orderListFragment;

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            //以下是adapter中的点击事件
            case R.id.search_btn:
                // The tapped view gets the r_order_francise drawable and the view held in its
                // default tag gets the tab_trickpart color.
                View three = (View) view.getTag();
                ((TextView) view).setBackgroundResource(R.drawable.r_order_francise);
                three.setBackgroundResource(R.color.tab_trickpart);
                //未登录时跳转登录页
                if(!TextUtils.isEmpty((String)PrefsUtil.get(o._mActivity, AppConstants.LOGIN_KEY, ""))) {
                    // The EditText to read sits under the tag_search_edit key, apart from the
                    // default tag used for restyling.
                    EditText three_word_et = (EditText)view.getTag(R.id.tag_search_edit);
                    o.word = three_word_et.getText().toString().trim();
                    if(!TextUtils.isEmpty(o.word)) {
                        // Old results are cleared and the category locked before page 1 of the
                        // search is requested.
                        o.dataList.clear();
                        o.categoryLocked = true;
                        o.requestWordList(1, o.word, o.categoryId);
                        o.onSearchStarted();
                    }else{
                        ToastUtils.show(o._mActivity,"请输入妹子说的话搜索聊天话术");
                    }
                }else{
                    o._mActivity.start(LoginFragment.newInstance());
                    ToastUtils.show(o._mActivity, "");
                }
                break;
            case R.id.one_word:
                // For this view the default tag must be a TextView; each view's tags have to match
                // the casts used in its case.
                TextView one = (TextView) view.getTag();
                ((TextView) view).setBackgroundResource(R.drawable.r_order_francise);
                one.setBackgroundResource(R.color.tab_trickpart);
                // wordType is set by VerbalTrickDataListener, and "0" blocks the search in favour
                // of the member dialog, so that reply must arrive before this tap.
                if(o.wordType.equals("0")){
                    //强行弹出会员底弹窗
                    if(o.dialog != null) {
                        o.dialog.setMessage("仅限会员观看");
                        o.dialog.show();
                    }else{
                        o.showMemberDialog("仅限会员观看");
                    }
                }else{
                    EditText two_word_et = (EditText)view.getTag(R.id.tag_search_edit);
                    o.word = two_word_et.getText().toString().trim();
                    if(!TextUtils.isEmpty(o.word)) {
                        o.dataList.clear();
                        o.categoryLocked = true;
                        o.requestWordList(1, o.word, o.categoryId);
                        o.onSearchStarted();
                    }else{
                        ToastUtils.show(o._mActivity,"请输入妹子说的话搜索聊天话术");
                    }
                }
                break;
            case R.id.iv_search_clear:
                if(o.wordType.equals("0")){
                    //强行弹出会员底弹窗
                    if(o.dialog != null) {
                        o.dialog.setMessage("仅限会员观看");
                        o.dialog.show();
                    }else{
                        o.showMemberDialog("仅限会员观看");
                    }
                }else{
                    // For this view the default tag is the EditText itself, and no backgrounds are
                    // changed.
                    EditText five_word_et = (EditText)view.getTag();
                    o.word = five_word_et.getText().toString().trim();
                    if(!TextUtils.isEmpty(o.word)) {
                        o.dataList.clear();
                        o.categoryLocked = true;
                        o.requestWordList(1, o.word, o.categoryId);
                        o.onSearchStarted();
                    }else{
                        ToastUtils.show(o._mActivity,"请输入妹子说的话搜索聊天话术");
                    }
                }
                break;
        }

    }
}
