/*
 * Handles the course detail reply for VideoCourseDetailFragment. It first checks that the fragment
 * is still attached. It then parses a CourseDetailBean and either passes data to showDetail on
 * code 200 or toasts the server's message.
 */
package listener;

import com.quarato.loveassistant.fragment.VideoCourseDetailFragment;
import com.quarato.loveassistant.model.CourseDetailBean;

import app.json.JsonParser;
import app.net.SuccessCallback;
import toast.ToastUtils;

/**
 * 课程详情：成功时填好头部和三个标签页，否则提示 msg
 */
public class CourseDetailCallback implements SuccessCallback {

    public final VideoCourseDetailFragment fragment;

    public CourseDetailCallback(VideoCourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // the page may have been closed before the answer came back
        if (!fragment.isAdded()) {
            // Returning before parsing means a reply that arrives after detaching touches neither
            // the views nor _mActivity.
            return;
        }
        CourseDetailBean bean = new JsonParser<CourseDetailBean>().fromJson(response, CourseDetailBean.class);
        if (bean != null && bean.code == 200) {
            fragment.showDetail(bean.data);
        } else if (bean != null) {
            ToastUtils.show(fragment._mActivity, bean.message);
        }
    }
}
