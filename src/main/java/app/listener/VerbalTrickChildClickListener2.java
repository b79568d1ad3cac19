package app.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.constant.AppConstants;
import app.util.PrefsUtil;
import app.util.ToastUtils;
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
            case R.id.three_word:
                TextView three = (TextView) view.getTag();
                ((TextView) view).setBackgroundResource(R.drawable.r_order_francise);
                three.setBackgroundResource(R.color.tab_trickpart);
                //未登录时跳转登录页
                if(!TextUtils.isEmpty((String)PrefsUtil.get(VerbalTrickListFragment.getHostActivityForRecycler(o), AppConstants.LOGIN_KEY, ""))) {
                    EditText three_word_et = (EditText)view.getTag(R.id.word);
                    VerbalTrickListFragment.setWord(o, three_word_et.getText().toString().trim());
                    if(!TextUtils.isEmpty(VerbalTrickListFragment.getWord(o))) {
                        VerbalTrickListFragment.getDataList(o).clear();
                        VerbalTrickListFragment.setCategoryLocked(o, true);
                        VerbalTrickListFragment.invokeRequestWordList(o, 1, VerbalTrickListFragment.getWord(o), VerbalTrickListFragment.getCategoryId(o));
                        o.onSearchStarted();
                    }else{
                        ToastUtils.show(VerbalTrickListFragment.getHostActivityForAdapter(o),"请输入妹子说的话搜索聊天话术");
                    }
                }else{
                    VerbalTrickListFragment.getHostActivityForRefresh(o).startFragment(LoginFragment.newInstance());
                    ToastUtils.show(VerbalTrickListFragment.getHostActivityForEmpty(o), "");
                }
                break;
            case R.id.one_word:
                TextView one = (TextView) view.getTag();
                ((TextView) view).setBackgroundResource(R.drawable.r_order_francise);
                one.setBackgroundResource(R.color.tab_trickpart);
                if(VerbalTrickListFragment.getWordType(o).equals("0")){
                    //强行弹出会员底弹窗
                    if(VerbalTrickListFragment.getDialog(o) != null) {
                        VerbalTrickListFragment.getDialog(o).setMessage("仅限会员观看");
                        VerbalTrickListFragment.getDialog(o).show();
                    }else{
                        VerbalTrickListFragment.invokeShowMemberDialog(o, "仅限会员观看");
                    }
                }else{
                    EditText two_word_et = (EditText)view.getTag(R.id.word);
                    VerbalTrickListFragment.setWord(o, two_word_et.getText().toString().trim());
                    if(!TextUtils.isEmpty(VerbalTrickListFragment.getWord(o))) {
                        VerbalTrickListFragment.getDataList(o).clear();
                        VerbalTrickListFragment.setCategoryLocked(o, true);
                        VerbalTrickListFragment.invokeRequestWordList(o, 1, VerbalTrickListFragment.getWord(o), VerbalTrickListFragment.getCategoryId(o));
                        o.onSearchStarted();
                    }else{
                        ToastUtils.show(VerbalTrickListFragment.getHostActivityForList(o),"请输入妹子说的话搜索聊天话术");
                    }
                }
                break;
            case R.id.tv_search:
                if(VerbalTrickListFragment.getWordType(o).equals("0")){
                    //强行弹出会员底弹窗
                    if(VerbalTrickListFragment.getDialog(o) != null) {
                        VerbalTrickListFragment.getDialog(o).setMessage("仅限会员观看");
                        VerbalTrickListFragment.getDialog(o).show();
                    }else{
                        VerbalTrickListFragment.invokeShowMemberDialog(o, "仅限会员观看");
                    }
                }else{
                    EditText five_word_et = (EditText)view.getTag();
                    VerbalTrickListFragment.setWord(o, five_word_et.getText().toString().trim());
                    if(!TextUtils.isEmpty(VerbalTrickListFragment.getWord(o))) {
                        VerbalTrickListFragment.getDataList(o).clear();
                        VerbalTrickListFragment.setCategoryLocked(o, true);
                        VerbalTrickListFragment.invokeRequestWordList(o, 1, VerbalTrickListFragment.getWord(o), VerbalTrickListFragment.getCategoryId(o));
                        o.onSearchStarted();
                    }else{
                        ToastUtils.show(VerbalTrickListFragment.getHostActivityForSearch(o),"请输入妹子说的话搜索聊天话术");
                    }
                }
                break;
        }

    }
}
