/*
 * Opens course detail for a tapped card in the horizontal list of the courses page. The id and
 * title come from the card view's tags, and navigation goes through the outer CoursesAdapter's
 * fragment activity, not the adapter that reported the click.
 */
package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.CoursesAdapter;
import com.quarato.loveassistant.fragment.VideoCourseDetailFragment;

/**
 * 课程页横向列表的点击：行上 tag 存课程 id，base_url 存课程名，打开课程详情
 */
public class CoursesItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final CoursesAdapter adapter;

    public CoursesItemClickListener(CoursesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The binding code must have stored both tags as Strings, or these casts throw
        // ClassCastException.
        String courseId = (String) view.getTag();
        String title = (String) view.getTag(R.id.base_url);
        adapter.fragment.activity.start(VideoCourseDetailFragment.newInstance(title, courseId));
    }
}
