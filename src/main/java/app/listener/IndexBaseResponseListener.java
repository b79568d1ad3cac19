package app.listener;

import app.callback.SuccessCallback;
import app.json.JsonHelper;
import app.util.ToastUtils;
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
            ToastUtils.show(IndexFourFragment.getHostActivity18(index), "");
        }else{
            ToastUtils.show(IndexFourFragment.getHostActivity20(index), detailBean.message);
        }

    }
}
