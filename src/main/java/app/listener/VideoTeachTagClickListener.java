/*
 * Opens a link when the tapped view is the tag_go view. Everything it needs is read from tags on
 * that view: the link string as the plain tag, the item position under link_bean_positionn and the
 * item bean under link_bean_obj.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.VideoTeachCourseFragment;
import com.quarato.loveassistant.model.HomeListItemBean;
import app.util.AppUtils;

public class VideoTeachTagClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final VideoTeachCourseFragment fragment;

    public VideoTeachTagClickListener(VideoTeachCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(view.getId() == R.id.tag_go){
            String link = (String) view.getTag();
            // The cast unboxes an Integer, so this tag must already be set on the view.
            int tagPosition = (int) view.getTag(R.id.link_bean_positionn);
            HomeListItemBean bean = (HomeListItemBean) view.getTag(R.id.link_bean_obj);
            boolean isPortrait = false;
            // isPortrait is true only when the item title contains the text "shu".
            if (bean.title.contains("shu")) {
                isPortrait = true;
            }
            AppUtils.openLink(fragment._mActivity, link, tagPosition, isPortrait);

        }
    }
}
