/*
 * Handles a tap on a lesson in a course catalog. The lesson is looked up by position in the
 * fragment's cateLogs. The fragment's isBuy flag alone then decides between playing the lesson's
 * videoLink and showing a toast.
 */
package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.CouserCateLogFourFragment;
import com.quarato.loveassistant.model.CouserCataLogsItem;
import com.quarato.loveassistant.video.PLVideoViewFourActivity;

import toast.ToastUtils;

/**
 * 课程目录的点击：买过的课程（isBuy 为 1）播放这一课时，否则提示购买
 */
public class CateLogItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final CouserCateLogFourFragment fragment;

    public CateLogItemClickListener(CouserCateLogFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CouserCataLogsItem item = fragment.cateLogs.get(position);
        // Every isBuy value other than 1, including 0, is treated as not bought.
        if (fragment.isBuy == 1) {
            PLVideoViewFourActivity.start(fragment.getActivity(), item.videoLink, false);
        } else {
            ToastUtils.show(fragment.activity, "购买课程后即可观看");
        }
    }
}
