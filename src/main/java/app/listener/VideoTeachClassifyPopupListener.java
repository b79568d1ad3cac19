/*
 * Grid popup handler that moves the parent filter listener's fragment to the chosen category. The
 * tab strip scrolls to the clicked position and the pager shows the same index, so popup positions
 * must match tab and page indices.
 */
package app.listener;

import com.quarato.loveassistant.fragment.VideoTeachFragment;
import com.quarato.loveassistant.model.ClassifyBean;
import com.quarato.loveassistant.widget.GridPopupWindow;

public class VideoTeachClassifyPopupListener implements GridPopupWindow.OnItemClickListener {
    public final VideoTeachFilterClickListener parent;

    public VideoTeachClassifyPopupListener(VideoTeachFilterClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(ClassifyBean bean, int position) {
        VideoTeachFragment.tabs(parent.fragment).setScrollPosition(position, 0.0F, false);
        parent.fragment.viewPager.setCurrentItem(position);
    }
}
