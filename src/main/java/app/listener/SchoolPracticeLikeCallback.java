/*
 * Applies the result of a like request to one practice item. On code 200 the item at the stored
 * position is marked liked, its like count goes up by one and only that row is redrawn. Any other
 * code shows the server message.
 */
package app.listener;

import com.quarato.loveassistant.fragment.SchoolPracticeFragment;
import com.quarato.loveassistant.model.DataStringBean;
import app.net.SuccessCallback;
import app.json.JsonParser;
import toast.ToastUtils;

public class SchoolPracticeLikeCallback implements SuccessCallback {

    public final SchoolPracticeFragment fragment;

    /**
     * This index into fragment.items is fixed when the request is made, so it assumes the list has
     * not shifted since.
     */
    public final int position;

    public SchoolPracticeLikeCallback(SchoolPracticeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(String successMsg) {
        DataStringBean bean  = new JsonParser<DataStringBean>().parse(successMsg,DataStringBean.class);
        if(bean!=null&&bean.code==200){
            fragment.items.get(position).likeStatus = 1;
            fragment.items.get(position).like++;
            fragment.adapter.notifyItemChanged(position);
        }else if(bean!=null){
            ToastUtils.show(fragment._mActivity,bean.message);
        }
    }

}
