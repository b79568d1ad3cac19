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
     * Each clickable view carries its data in tags: the default tag plus R.id.view_tag. Each case
     * reads what it needs from these.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_more:
                String description = (String) view.getTag();
                String cover_url = (String) view.getTag(R.id.view_tag);
                CoursesFourFragment.getDetailNavigator(fragment).start(VideoCourseDetailFragment.newInstance(cover_url, description));
                break;

            // An empty play URL means the video is for members only, so a toast is shown instead
            // of launching the player.
            case R.id.tv_play:
                String url = (String) view.getTag();
                String cover_url1 = (String) view.getTag(R.id.view_tag);
                if (!TextUtils.isEmpty(url)) {
                    PLVideoViewFourActivity.launch(CoursesFourFragment.getPlayContext(fragment), url, false);
                } else {
                    ToastUtils.show(CoursesFourFragment.getToastContext(fragment), "仅限会员观看！");
                }
                break;

            case R.id.iv_new_more:
                String url2 = (String) view.getTag();
                String cover_url2 = (String) view.getTag(R.id.view_tag);
                CoursesFourFragment.getNewDetailNavigator(fragment).start(VideoCourseDetailFragment.newInstance(cover_url2, url2));
                break;

            // The tag holds the section bean. The video section opens the teach page, and any
            // other section opens its course list. A null tag is ignored.
            case R.id.iv_light_more:
                HomeTitleItemBean homeTitleItemBean = (HomeTitleItemBean) view.getTag();
                if (homeTitleItemBean != null) {
                    if (homeTitleItemBean.titleName.equals("恋爱视频")) {
                        CoursesFourFragment.getTeachNavigator(fragment).start(VideoTeachFragment.newInstance());
                    } else {
                        CoursesFourFragment.getCourseListNavigator(fragment).start(CouserListFragment.newInstance(homeTitleItemBean.id, homeTitleItemBean.titleName));
                    }
                }
                break;
        }
    }
}
