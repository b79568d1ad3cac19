/*
 * Parses a generic BaseBean reply for IndexFourFragment and shows a toast on the fragment's
 * activity: fixed text when the code is 200, otherwise the message from the reply.
 */
package app.listener;

import app.net.SuccessCallback;
import app.json.JsonHelper;
import toast.ToastUtils;
import com.quarato.loveassistant.fragment.IndexFourFragment;
import com.quarato.loveassistant.model.BaseBean;

public class IndexBaseResponseListener implements SuccessCallback {

    public final IndexFourFragment index;

    public IndexBaseResponseListener(IndexFourFragment idx) {

        this.index = idx;

    }

    @Override
    public void onSuccess(String result) {
        JsonHelper<BaseBean> baseBeanJsonParser = new JsonHelper<>();
        BaseBean detailBean = baseBeanJsonParser.fromJson(result, BaseBean.class);
        if(detailBean != null && detailBean.code == 200) {
            ToastUtils.show(index._mActivity, "");
        }else{
            // Every code other than 200 lands here, showing whatever the server put in the message
            // field.
            ToastUtils.show(index._mActivity, detailBean.message);
        }

    }
}
