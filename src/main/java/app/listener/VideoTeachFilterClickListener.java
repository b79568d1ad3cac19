/*
 * Opens a grid popup titled with all categories when clicked. The popup is built from the
 * fragment's back icon view and its category list, and this listener is passed to
 * VideoTeachClassifyPopupListener, which can reach the public fragment field.
 */
package app.listener;

import android.view.View;

import com.quarato.loveassistant.fragment.VideoTeachFragment;
import com.quarato.loveassistant.widget.GridPopupWindow;

public class VideoTeachFilterClickListener implements View.OnClickListener {

    public final VideoTeachFragment fragment;

    public VideoTeachFilterClickListener(VideoTeachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new GridPopupWindow(fragment._mActivity, VideoTeachFragment.backIconOf(fragment), "全部分类",VideoTeachFragment.classifyItems(fragment),new VideoTeachClassifyPopupListener(this));
    }
}
