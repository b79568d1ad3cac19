package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.MyCouserListFragment;
import com.quarato.loveassistant.fragment.VideoCourseDetailFragment;

/**
 * Opens the course detail from ids tagged on the tapped item view.
 */
public class MyCouserListItemClickListener implements BaseQuickAdapter.OnItemClickListener{

    private final MyCouserListFragment fragment;

    public MyCouserListItemClickListener(MyCouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The default tag holds the course id and the base_url slot holds the title; detail takes
        // them in the order title, then id.
        final String courseId = (String) view.getTag();
        final String title = (String) view.getTag(R.id.base_url);

        fragment.activity.start(VideoCourseDetailFragment.newInstance(title, courseId));
    }
}
