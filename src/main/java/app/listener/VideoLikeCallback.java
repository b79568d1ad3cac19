/*
 * Applies the result of a like request to one video. On code 200 the video at the stored position
 * is marked liked, its like count rises by one and only that row is redrawn. A response with
 * another code shows its message, and an unparsable one is ignored.
 */
package app.listener;

import com.quarato.loveassistant.fragment.VideoFourFragment;
import com.quarato.loveassistant.model.DataStringBean;
import app.net.SuccessCallback;
import app.json.JsonParser;
import toast.ToastUtils;

public class VideoLikeCallback implements SuccessCallback {

    public final VideoFourFragment fragment;

    public final int position;

    public VideoLikeCallback(VideoFourFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(String successMsg) {
        DataStringBean bean  = new JsonParser<DataStringBean>().parse(successMsg,DataStringBean.class);
        if(bean!=null&&bean.code==200){
            VideoFourFragment.getVideoList(fragment).get(position).likeStatus = 1;
            VideoFourFragment.getVideoList(fragment).get(position).like++;
            VideoFourFragment.getAdapter(fragment).notifyItemChanged(position);
        }else if(bean!=null){
            ToastUtils.show(fragment._mActivity,bean.message);
        }
    }
}
