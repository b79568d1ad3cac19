/*
 * Opens course detail for a tapped row of the course list. The id and title come from tags on the
 * row's view, not from the adapter's data at that position.
 */
package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.CouserListFragment;
import com.quarato.loveassistant.fragment.VideoCourseDetailFragment;

/**
 * 课程列表的点击：行上 tag 存课程 id，base_url 存课程名，打开课程详情
 */
public class CourseListItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final CouserListFragment fragment;

    public CourseListItemClickListener(CouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both tags must have been set as Strings when the row was bound; a tag of another type
        // makes the cast throw ClassCastException.
        String courseId = (String) view.getTag();
        String title = (String) view.getTag(R.id.base_url);
        fragment.activity.start(VideoCourseDetailFragment.newInstance(title, courseId));
    }
}
