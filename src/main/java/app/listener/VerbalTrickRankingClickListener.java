package app.listener;

import android.text.TextUtils;
import android.view.View;

import config.AppConstants;
import toast.ToastUtils;
import util.PrefsUtil;

import com.quarato.loveassistant.fragment.LoginFragment;
import com.quarato.loveassistant.fragment.VerbalTrickListFragment;
import com.quarato.loveassistant.fragment.VerbalTrickRankingFourList;

/**
 * Click handler for the search button of the ranking list; which path runs depends on the hot-tab
 * flag, the stored login token and the category type.
 */
public class VerbalTrickRankingClickListener implements View.OnClickListener {

    public final VerbalTrickRankingFourList list;

    public VerbalTrickRankingClickListener(VerbalTrickRankingFourList list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        // On the hot tab the click only opens the rating dialog; login and search are skipped.
        if (!VerbalTrickRankingFourList.getIsHotTab(list)) {
            // An empty or absent token counts as logged out, so the login screen opens and nothing
            // else runs.
            if (TextUtils.isEmpty((String) PrefsUtil.get(VerbalTrickRankingFourList.getHostActivityForTab(list), AppConstants.KEY_TOKEN, ""))) {
                VerbalTrickRankingFourList.getHostActivityForHelp(list).b(LoginFragment.newInstance());
                ToastUtils.show(VerbalTrickRankingFourList.getHostActivityForTabSearch(list), "暂未登录,请登录后查询！");
                return;
            }

            // Category type "0" sends the user to the member dialog; any other value allows a text
            // search.
            if (!VerbalTrickRankingFourList.getCategoryType(list).equals("0")) {
                // Whitespace-only input is treated as empty and gets the prompt toast instead of a
                // search.
                if (!TextUtils.isEmpty(VerbalTrickRankingFourList.getSearchInput(list).getText().toString().trim())) {
                    // When canSearch is false a non-empty query is silently ignored, and the input
                    // is kept.
                    if (VerbalTrickRankingFourList.canSearch) {
                        // The query is passed untrimmed even though the emptiness check used the
                        // trimmed text.
                        VerbalTrickRankingFourList.getHostActivityForCategory(list).b(VerbalTrickListFragment.newInstance(VerbalTrickRankingFourList.getSearchInput(list).getText().toString(), null, ""));
                        VerbalTrickRankingFourList.getSearchInput(list).setText("");
                    }
                } else {
                    ToastUtils.show(VerbalTrickRankingFourList.getHostActivityForClose(list), "请输入妹子说的话搜索聊天话术");
                }
            } else {
                // The member dialog is reused once built; otherwise the fragment builds and shows
                // it.
                if (VerbalTrickRankingFourList.getMemberDialog(list) != null) {
                    VerbalTrickRankingFourList.getMemberDialog(list).show();
                } else {
                    VerbalTrickRankingFourList.invokeShowMemberDialog(list);
                }
            }
        } else {
            VerbalTrickRankingFourList.invokeRatingDialog(list);
        }
    }

}
