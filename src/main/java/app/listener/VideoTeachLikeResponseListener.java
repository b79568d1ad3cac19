/*
 * Applies a like response to one grid entry of the video course list. On success it marks the
 * entry liked, raises its count by one and redraws that row. Otherwise it toasts the server
 * message when the body parsed.
 */
package app.listener;

import com.quarato.loveassistant.fragment.VideoTeachCourseFragment;
import com.quarato.loveassistant.model.DataStringBean;
import app.net.SuccessCallback;
import app.json.JsonParser;
import toast.ToastUtils;

public class VideoTeachLikeResponseListener implements SuccessCallback {
    public final VideoTeachCourseFragment fragment;
    /**
     * Row and slot of the liked entry in fragment.homeItems; they must still point at that entry
     * when the response arrives.
     */
    public final int groupPosition;
    public final int childPosition;

    public VideoTeachLikeResponseListener(VideoTeachCourseFragment f, int groupPosition, int childPosition) {
        this.fragment = f;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onSuccess(String result) {
        JsonParser<DataStringBean> jsonParser = new JsonParser();
        DataStringBean dataStringBean = jsonParser.parse(result, DataStringBean.class);
        if (dataStringBean != null && dataStringBean.code == 200) {
            fragment.homeItems.get(groupPosition).gridItemBean.gridItemBeans.get(childPosition).likeStatus = 1;
            fragment.homeItems.get(groupPosition).gridItemBean.gridItemBeans.get(childPosition).like++;
            fragment.adapter.notifyItemChanged(groupPosition);
        } else if (dataStringBean != null) {
            ToastUtils.show(fragment._mActivity, dataStringBean.message);
        }
    }
}
