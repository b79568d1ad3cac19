/*
 * Handles the reply to posting a course review. The JSON is parsed into a CourseCommentBean. On
 * code 200, the returned review in data goes to the embedded comment fragment of the detail page.
 */
package listener;

import com.quarato.loveassistant.fragment.VideoCourseDetailFragment;
import com.quarato.loveassistant.model.CourseCommentBean;

import app.json.JsonParser;
import app.net.SuccessCallback;
import toast.ToastUtils;

/**
 * 写课程评价：成功时清空输入框，把新评价加到评价列表里；失败时提示 msg
 */
public class CourseCommentCallback implements SuccessCallback {

    public final VideoCourseDetailFragment fragment;

    public CourseCommentCallback(VideoCourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        CourseCommentBean bean = new JsonParser<CourseCommentBean>().fromJson(response, CourseCommentBean.class);
        if (bean != null && bean.code == 200) {
            // The input is cleared only on success, so text the server rejected stays in the box
            // and can be sent again.
            fragment.commentInput.setText("");
            fragment.commentFragment.addComment(bean.data);
            ToastUtils.show(fragment._mActivity, "评价成功");
        } else if (bean != null) {
            ToastUtils.show(fragment._mActivity, bean.message);
        }
    }
}
