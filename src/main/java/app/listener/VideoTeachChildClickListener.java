package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.VideoTeachCourseFragment;
import com.quarato.loveassistant.fragment.WebViewFourFragment;
import com.quarato.loveassistant.model.HomeItemBean;
import com.quarato.loveassistant.model.HomeListItemBean;
import app.config.AppConstants;
import app.util.AppUtils;

/**
 * Dispatches child-view clicks in a video grid row: play buttons read their URL, like count and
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
            case 2131231044:
                String urlLeft = (String) view.getTag();
                int likeLeft = (int) view.getTag(2131231096);
                // The third tag must hold a HomeListItemBean with a non-null title, or this cast
                // or contains() throws.
                boolean isWorkLeft = ((HomeListItemBean) view.getTag(2131231258)).title.contains("shu");
                AppUtils.playVideo(fragment._mActivity, urlLeft, likeLeft, isWorkLeft);
                break;
            case 2131231045:
                // The left like button uses grid slot 0, the same slot as the right like button
                // below; get(0) throws if the grid list is empty.
                HomeListItemBean listItemLeft = ((HomeItemBean) fragment.adapter.getData().get(position)).gridItemBean.gridItemBeans.get(0);
                if (listItemLeft != null)
                    VideoTeachCourseFragment.forwardLikeVideo(fragment, listItemLeft.id, position, 0);
                break;
            case 2131231046:
                HomeListItemBean listItemRight = ((HomeItemBean) fragment.adapter.getData().get(position)).gridItemBean.gridItemBeans.get(0);
                if (listItemRight != null)
                    VideoTeachCourseFragment.forwardLikeVideo(fragment, listItemRight.id, position, 0);
                break;
            case 2131231053:
                String urlBottomLeft = (String) view.getTag();
                int likeBottomLeft = (int) view.getTag(2131231096);
                boolean isWorkBottomLeft = ((HomeListItemBean) view.getTag(2131231258)).title.contains("shu");
                AppUtils.playVideo(fragment._mActivity, urlBottomLeft, likeBottomLeft, isWorkBottomLeft);
                break;
            case 2131231056:
                // Slot indices must stay within gridItemBeans; a row with fewer than two items
                // throws here instead of reaching the null check.
                HomeListItemBean listItemBottomLeft = ((HomeItemBean) fragment.adapter.getData().get(position)).gridItemBean.gridItemBeans.get(1);
                if (listItemBottomLeft != null)
                    VideoTeachCourseFragment.forwardLikeVideo(fragment, listItemBottomLeft.id, position, 1);
                break;
            case 2131231055:
                String urlBottomRight = (String) view.getTag();
                int likeBottomRight = (int) view.getTag(2131231096);
                boolean isWorkBottomRight = ((HomeListItemBean) view.getTag(2131231258)).title.contains("shu");
                AppUtils.playVideo(fragment._mActivity, urlBottomRight, likeBottomRight, isWorkBottomRight);
                break;
            case 2131231054:
                // Slot 2 pairs with the bottom-right like button; the last argument to
                // forwardLikeVideo repeats the slot index.
                HomeListItemBean listItemBottomRight = ((HomeItemBean) fragment.adapter.getData().get(position)).gridItemBean.gridItemBeans.get(2);
                if (listItemBottomRight != null)
                    VideoTeachCourseFragment.forwardLikeVideo(fragment, listItemBottomRight.id, position, 2);
                break;
            case 2131230899:
                // The help page URL is built by appending the path to AppConstants.baseUrl, so
                // baseUrl must end with a slash.
                String url = AppConstants.baseUrl + "api/help/introduce";
                WebViewFourFragment browserFragment = WebViewFourFragment.newInstance("", url, "长图介绍", 1);
                fragment._mActivity.start(browserFragment);
                break;

        }
    }
}
