/*
 * Click handler for the ranking list's search control, which picks one outcome from the list's
 * state. On the hot tab it shows the rating dialog. Otherwise, a missing token opens login,
 * categoryType 0 shows the member dialog, and any other categoryType searches the typed text.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import app.config.AppConstants;
import toast.ToastUtils;
import app.util.PrefsUtil;

import com.quarato.loveassistant.fragment.LoginFragment;
import com.quarato.loveassistant.fragment.VerbalTrickListFragment;
import com.quarato.loveassistant.fragment.VerbalTrickRankingFourList;

public class VerbalTrickRankingClickListener implements View.OnClickListener {

    public final VerbalTrickRankingFourList list;

    public VerbalTrickRankingClickListener(VerbalTrickRankingFourList list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        if (!list.isHotTab) {
            if (TextUtils.isEmpty((String) PrefsUtil.get(list._mActivity, AppConstants.KEY_TOKEN, ""))) {
                // The return after the login screen and toast means a signed-out user never
                // reaches the search or member branches.
                list._mActivity.start(LoginFragment.newInstance());
                ToastUtils.show(list._mActivity, "暂未登录,请登录后查询！");
                return;
            }

            // categoryType is compared as a string, so it must be non-null here; it is set from
            // the reply's words field.
            if (!list.categoryType.equals("0")) {
                // Emptiness is checked on the trimmed text, but the untrimmed text is passed on to
                // the search.
                if (!TextUtils.isEmpty(list.searchInput.getText().toString().trim())) {
                    // When canSearch is false, a non-empty query is ignored and the input keeps
                    // its text.
                    if (VerbalTrickRankingFourList.canSearch) {
                        list._mActivity.start(VerbalTrickListFragment.newInstance(list.searchInput.getText().toString(), null, ""));
                        list.searchInput.setText("");
                    }
                } else {
                    ToastUtils.show(list._mActivity, "请输入妹子说的话搜索聊天话术");
                }
            } else {
                // An existing memberDialog is shown again; showMemberDialog is called only when it
                // is null.
                if (list.memberDialog != null) {
                    list.memberDialog.show();
                } else {
                    list.showMemberDialog();
                }
            }
        } else {
            list.showRatingDialog();
        }
    }

}
