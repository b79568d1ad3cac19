/*
 * Handles the courses page reply. The refresh spinner is stopped before the code is checked, so it
 * stops after a success, a server rejection, or an unparseable reply alike. On code 200 the rows
 * are rebuilt from the CoursesPageBean and the whole adapter is redrawn.
 */
package listener;

import com.quarato.loveassistant.fragment.CoursesFourFragment;
import com.quarato.loveassistant.model.CoursesPageBean;

import app.json.JsonParser;
import app.net.SuccessCallback;
import toast.ToastUtils;

/**
 * 课程页数据：成功时换成新的各行，否则提示 msg；刷新圈都停下
 */
public class CoursesSuccessCallback implements SuccessCallback {

    public final CoursesFourFragment fragment;

    public CoursesSuccessCallback(CoursesFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String msg) {
        CoursesPageBean pageBean = new JsonParser<CoursesPageBean>().fromJson(msg, CoursesPageBean.class);
        fragment.refreshLayout.setRefreshing(false);
        if (pageBean != null && pageBean.code == 200) {
            // buildItems appends, so the old rows go first
            fragment.items.clear();
            fragment.buildItems(pageBean);
            fragment.adapter.notifyDataSetChanged();
        } else if (pageBean != null) {
            ToastUtils.show(fragment.activity, pageBean.message);
        }
    }
}
