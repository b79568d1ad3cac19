/*
 * Shows the evaluation view only while the tab labelled 课程评价 is selected. Any other tab sets it to
 * GONE, so it takes no layout space. Unselect and reselect events are ignored.
 */
package app.listener;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.quarato.loveassistant.fragment.VideoCourseDetailFragment;

public class VideoCourseTabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final VideoCourseDetailFragment fragment;

    public VideoCourseTabSelectedListener(VideoCourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Matching uses the trimmed tab text, so changing that tab's label changes which tab
        // reveals the view.
        String tag = tab.getText().toString().trim();
        if (tag.equals("课程评价")){
            VideoCourseDetailFragment.getEvaluateView(fragment).setVisibility(View.VISIBLE);
        }else {
            VideoCourseDetailFragment.getEvaluateView(fragment).setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
