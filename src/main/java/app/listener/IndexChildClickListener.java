/*
 * Dispatches child-view clicks in the IndexFourFragment list by view id and starts a destination
 * fragment on the hosting activity for each entry point. Some branches read their payload from the
 * clicked view's tag rather than from the position, and the activation-code entry first checks for
 * a stored login token.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.ActivationCodeFourFragment;
import com.quarato.loveassistant.fragment.ExhibitionFragment;
import com.quarato.loveassistant.fragment.IndexFourFragment;
import com.quarato.loveassistant.fragment.LoginFragment;
import com.quarato.loveassistant.fragment.LoveValuableFiveFragment;
import com.quarato.loveassistant.fragment.VerbalTrickRankingFourList;
import com.quarato.loveassistant.fragment.VideoTeachFragment;
import com.quarato.loveassistant.fragment.WebViewFourFragment;
import com.quarato.loveassistant.model.VideoItemBean;
import com.quarato.loveassistant.video.MP3PlayFourFragment;

import app.config.AppConstants;
import app.util.AppUtils;
import app.util.PrefsUtil;

public class IndexChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final IndexFourFragment fragment;

    public IndexChildClickListener(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // An id without a case is ignored by the switch, so a new clickable child needs its own
        // case here as well as registration as a child click view in the adapter.
        switch (view.getId()) {
            case R.id.entry_confession:
                String confessUrl = AppConstants.BASE_URL + "api/confession/detailPage2";
                WebViewFourFragment confessFragment = WebViewFourFragment.newInstance("", confessUrl, "", 1);
                this.fragment._mActivity.start(confessFragment);
                confessFragment.setMenuShown(true);
                break;
            case R.id.entry_confession_tool:
                // entry_confession_tool opens the same page as entry_confession through an
                // identical branch, and the menu is switched on after the fragment has been handed
                // to start.
                String secondConfessUrl = AppConstants.BASE_URL + "api/confession/detailPage2";
                WebViewFourFragment secondConfessFragment = WebViewFourFragment.newInstance("", secondConfessUrl, "", 1);
                this.fragment._mActivity.start(secondConfessFragment);
                secondConfessFragment.setMenuShown(true);
                break;
            case R.id.entry_activation_code:
                // A missing token reads as the empty default and sends the user to login; only a
                // non-empty token opens the activation page. Each inner branch breaks, so nothing
                // falls through into the next case.
                if (TextUtils.isEmpty((String) PrefsUtil.get(this.fragment._mActivity, AppConstants.TOKEN_KEY, ""))) {
                    this.fragment._mActivity.start(LoginFragment.newInstance());
                    break;
                }
                else {
                    this.fragment._mActivity.start(ActivationCodeFourFragment.newInstance());
                    break;
                }
            case R.id.entry_love_valuable:
                this.fragment._mActivity.start(LoveValuableFiveFragment.newInstance());
                break;
            case R.id.search_bar_root:
                this.fragment._mActivity.start(VerbalTrickRankingFourList.newInstance());
                break;
            case R.id.video_item_layout:
                // The adapter must set a VideoItemBean as this view's tag; its link and showVip
                // flag decide what openVideo plays, with false passed as the last argument.
                VideoItemBean homeBean = (VideoItemBean) view.getTag();
                AppUtils.openVideo(this.fragment._mActivity, homeBean.videoLink, homeBean.showVip, false);
                break;
            case R.id.entry_audio:
                // The tag holds the audio URL string that MP3PlayFourFragment receives.
                String audioUrl = (String) view.getTag();
                this.fragment._mActivity.start(MP3PlayFourFragment.newInstance(audioUrl));
                break;
            case R.id.entry_video_teach:
                String learnTag = (String) view.getTag();
                // The tag must be a non-null String; the video teach page opens only when it
                // equals the literal checked here, and any other tag makes the click do nothing.
                if (learnTag.equals("")) {
                    this.fragment._mActivity.start(VideoTeachFragment.newInstance());
                }
                break;
            case R.id.entry_exhibition_surface:
                // ExhibitionFragment takes a number: the surface entry passes 1 and the emoji
                // entry passes 2.
                this.fragment._mActivity.start(ExhibitionFragment.newInstance(1));
                break;
            case R.id.entry_exhibition_emoji:
                this.fragment._mActivity.start(ExhibitionFragment.newInstance(2));
                break;
        }
    }
}
