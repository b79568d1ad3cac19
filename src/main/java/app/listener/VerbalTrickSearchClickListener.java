package app.listener;

import android.text.TextUtils;
import android.view.View;

import config.AppConstants;
import toast.ToastUtils;
import util.PrefsUtil;

import com.quarato.loveassistant.fragment.LoginFragment;
import com.quarato.loveassistant.fragment.VerbalTrickListFragment;
import com.quarato.loveassistant.fragment.VerbalTrickSearchFourFragment;

/**
 * Search button handler; the same flow as the ranking list, but on the search fragment.
 */
public class VerbalTrickSearchClickListener implements View.OnClickListener {

    public final VerbalTrickSearchFourFragment fragment;

    public VerbalTrickSearchClickListener(VerbalTrickSearchFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The hot tab only opens the rating dialog; otherwise login is checked first.
        if (!VerbalTrickSearchFourFragment.getIsHotTab(fragment)) {
            // An empty token opens the login screen and stops here.
            if (TextUtils.isEmpty((String) PrefsUtil.get(VerbalTrickSearchFourFragment.getHostActivityForTab(fragment), AppConstants.KEY_TOKEN, ""))) {
                VerbalTrickSearchFourFragment.getHostActivityForHelp(fragment).b(LoginFragment.newInstance());
                ToastUtils.show(VerbalTrickSearchFourFragment.getHostActivityForTabSearch(fragment), "暂未登录,请登录后查询！");
                return;
            }

            // Category type "0" opens the member dialog; other values allow a text search.
            if (!VerbalTrickSearchFourFragment.getCategoryType(fragment).equals("0")) {
                if (!TextUtils.isEmpty(VerbalTrickSearchFourFragment.getSearchInput(fragment).getText().toString().trim())) {
                    // When canSearch is false a non-empty query is silently ignored, and the input
                    // is kept.
                    if (VerbalTrickSearchFourFragment.canSearch) {
                        // The untrimmed input is passed on and the box is cleared after the search
                        // opens.
                        VerbalTrickSearchFourFragment.getHostActivityForCategory(fragment).b(VerbalTrickListFragment.newInstance(VerbalTrickSearchFourFragment.getSearchInput(fragment).getText().toString(), null, ""));
                        VerbalTrickSearchFourFragment.getSearchInput(fragment).setText("");
                    }
                } else {
                    ToastUtils.show(VerbalTrickSearchFourFragment.getHostActivityForClose(fragment), "请输入妹子说的话搜索聊天话术");
                }
            } else {
                if (VerbalTrickSearchFourFragment.getMemberDialog(fragment) != null) {
                    VerbalTrickSearchFourFragment.getMemberDialog(fragment).show();
                } else {
                    VerbalTrickSearchFourFragment.invokeShowMemberDialog(fragment);
                }
            }
        } else {
            VerbalTrickSearchFourFragment.invokeRatingDialog(fragment);
        }
    }
}
