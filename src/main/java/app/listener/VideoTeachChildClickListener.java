/*
 * Turns taps in the video course list into playback, like requests or the help page. Like handlers
 * pass both the row position and a slot index to forwardLikeVideo, and the help icon opens an
 * introduction page in a web view.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.VideoTeachCourseFragment;
import com.quarato.loveassistant.fragment.WebViewFourFragment;
import com.quarato.loveassistant.model.HomeListItemBean;
import app.config.AppConstants;
import app.util.AppUtils;

/**
 * Dispatches child-view clicks in a video grid row: play buttons read their URL, member flag and
 * item from view tags; like buttons look up the item by adapter position.
 */
public class VideoTeachChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final VideoTeachCourseFragment fragment;

    public VideoTeachChildClickListener(VideoTeachCourseFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.video_teach_left:
                // The row binding must set all three tags. A missing tag_item_value fails when
                // unboxed to int, and a tag of the wrong type throws ClassCastException.
                String urlLeft = (String) view.getTag();
                int showVipLeft = (int) view.getTag(R.id.tag_item_value);
                // Portrait is true only when the item title contains the literal shown; a null
                // bean or title throws.
                boolean isPortraitLeft = ((HomeListItemBean) view.getTag(R.id.tag_item_bean)).title.contains("shu");
                AppUtils.playVideo(fragment._mActivity, urlLeft, showVipLeft, isPortraitLeft);
                break;
            case R.id.video_teach_left_like:
                // get(0) throws if the row's grid list is empty; the null check covers only a null
                // entry.
                HomeListItemBean listItemLeft = fragment.adapter.getData().get(position).gridItemBean.gridItemBeans.get(0);
                if (listItemLeft != null)
                    VideoTeachCourseFragment.forwardLikeVideo(fragment, listItemLeft.id, position, 0);
                break;
            case R.id.video_teach_right_like:
                HomeListItemBean listItemRight = fragment.adapter.getData().get(position).gridItemBean.gridItemBeans.get(0);
                if (listItemRight != null)
                    VideoTeachCourseFragment.forwardLikeVideo(fragment, listItemRight.id, position, 0);
                break;
            case R.id.video_teach_bottom_left:
                String urlBottomLeft = (String) view.getTag();
                int showVipBottomLeft = (int) view.getTag(R.id.tag_item_value);
                boolean isPortraitBottomLeft = ((HomeListItemBean) view.getTag(R.id.tag_item_bean)).title.contains("shu");
                AppUtils.playVideo(fragment._mActivity, urlBottomLeft, showVipBottomLeft, isPortraitBottomLeft);
                break;
            case R.id.video_teach_bottom_left_like:
                // Bottom-left maps to slot 1 of the row's grid list; bottom-right, below, maps to
                // slot 2.
                HomeListItemBean listItemBottomLeft = fragment.adapter.getData().get(position).gridItemBean.gridItemBeans.get(1);
                if (listItemBottomLeft != null)
                    VideoTeachCourseFragment.forwardLikeVideo(fragment, listItemBottomLeft.id, position, 1);
                break;
            case R.id.video_teach_bottom_right:
                String urlBottomRight = (String) view.getTag();
                int showVipBottomRight = (int) view.getTag(R.id.tag_item_value);
                boolean isPortraitBottomRight = ((HomeListItemBean) view.getTag(R.id.tag_item_bean)).title.contains("shu");
                AppUtils.playVideo(fragment._mActivity, urlBottomRight, showVipBottomRight, isPortraitBottomRight);
                break;
            case R.id.video_teach_bottom_right_like:
                HomeListItemBean listItemBottomRight = fragment.adapter.getData().get(position).gridItemBean.gridItemBeans.get(2);
                if (listItemBottomRight != null)
                    VideoTeachCourseFragment.forwardLikeVideo(fragment, listItemBottomRight.id, position, 2);
                break;
            case R.id.iv_help_introduce:
                // The fixed path is appended directly to AppConstants.baseUrl, so baseUrl must end
                // with a slash.
                String url = AppConstants.baseUrl + "api/help/introduce";
                // Empty id and mode 1, unlike the collection detail page, which passes an item id
                // and mode 2.
                WebViewFourFragment browserFragment = WebViewFourFragment.newInstance("", url, "长图介绍", 1);
                fragment._mActivity.start(browserFragment);
                break;

        }
    }
}
