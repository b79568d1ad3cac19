/*
 * Routes taps on child views of the courses list to the next screen, choosing the screen by the
 * tapped view's id. Both course cards open a course detail page. A video row plays its URL, or
 * shows a members-only toast when there is no URL. A section's more link opens either the video
 * teaching page or a course list. Every case reads its input from the tapped view's tags.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.CoursesFourFragment;
import com.quarato.loveassistant.fragment.CouserListFragment;
import com.quarato.loveassistant.fragment.VideoCourseDetailFragment;
import com.quarato.loveassistant.fragment.VideoTeachFragment;
import com.quarato.loveassistant.model.HomeTitleItemBean;
import com.quarato.loveassistant.video.PLVideoViewFourActivity;

import toast.ToastUtils;

public class CoursesItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final CoursesFourFragment fragment;

    public CoursesItemChildClickListener(CoursesFourFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each clickable view carries its data in tags: the default tag plus R.id.base_url. Each case
     * reads what it needs from these.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // The two card cases read the same tags: the default tag is passed as the course id
            // and the R.id.base_url tag as the title.
            case R.id.home_multi_first_relative:
                String courseId = (String) view.getTag();
                String title = (String) view.getTag(R.id.base_url);
                fragment.activity.start(VideoCourseDetailFragment.newInstance(title, courseId));
                break;

            case R.id.home_item_relative:
                String url = (String) view.getTag();
                // A null or empty URL counts as locked content, and the toast says viewing is for
                // members only.
                if (!TextUtils.isEmpty(url)) {
                    // The player is started with getActivity(), while the other cases navigate
                    // through fragment.activity.start.
                    PLVideoViewFourActivity.start(fragment.getActivity(), url, false);
                } else {
                    ToastUtils.show(fragment.activity, "仅限会员观看！");
                }
                break;

            case R.id.course_second_card:
                String secondCourseId = (String) view.getTag();
                String secondTitle = (String) view.getTag(R.id.base_url);
                fragment.activity.start(VideoCourseDetailFragment.newInstance(secondTitle, secondCourseId));
                break;

            case R.id.course_recycle_left_title_more_layout:
                HomeTitleItemBean homeTitleItemBean = (HomeTitleItemBean) view.getTag();
                // A missing tag skips navigation without feedback. The section titled 恋爱视频 goes to
                // the video teaching page, and any other title opens a course list keyed by that
                // section's id and title.
                if (homeTitleItemBean != null) {
                    if (homeTitleItemBean.titleName.equals("恋爱视频")) {
                        fragment.activity.start(VideoTeachFragment.newInstance());
                    } else {
                        fragment.activity.start(CouserListFragment.newInstance(homeTitleItemBean.id, homeTitleItemBean.titleName));
                    }
                }
                break;
        }
    }
}
