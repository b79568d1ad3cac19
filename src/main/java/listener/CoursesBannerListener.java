/*
 * Sends a tap on the courses page banner to the screen that the BannerBean type selects, using the
 * list given at construction, indexed by position. The host SupportActivity is taken from the
 * adapter's fragment rather than from a context cast. Types other than 0, 1 and 2 are ignored.
 */
package listener;

import com.quarato.loveassistant.adapter.CoursesAdapter;
import com.quarato.loveassistant.fragment.VideoCourseDetailFragment;
import com.quarato.loveassistant.fragment.WebViewFourFragment;
import com.quarato.loveassistant.model.BannerBean;
import com.quarato.loveassistant.video.PLVideoViewFourActivity;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import app.config.AppConstants;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * 课程页 banner 点击：type 0 打开文章，1 播放视频，2 打开视频课程
 */
public class CoursesBannerListener implements OnBannerListener {

    public final CoursesAdapter adapter;
    public final List<BannerBean> banners;

    public CoursesBannerListener(CoursesAdapter adapter, List<BannerBean> banners) {
        this.adapter = adapter;
        this.banners = banners;
    }

    @Override
    public void OnBannerClick(int position) {
        // position comes straight from the banner widget, so banners must list the pages in the
        // same order.
        BannerBean banner = banners.get(position);
        SupportActivity activity = adapter.fragment.activity;
        if (banner.type == 0) {
            // The article URL is ARTICLE_BASE_URL with value appended; for example, value "7"
            // gives ARTICLE_BASE_URL + "7", and "7" is also passed as the id.
            activity.start(WebViewFourFragment.newInstance(banner.value, AppConstants.ARTICLE_BASE_URL + banner.value, "文章详情", 2));
        } else if (banner.type == 1) {
            PLVideoViewFourActivity.start(activity, banner.value, false);
        } else if (banner.type == 2) {
            activity.start(VideoCourseDetailFragment.newInstance("课程详情", banner.value));
        }
    }
}
