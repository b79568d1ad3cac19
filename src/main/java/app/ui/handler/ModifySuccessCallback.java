package app.ui.handler;

import app.net.SuccessCallback;
import app.json.JsonParser;
import toast.ToastUtils;
import com.quarato.loveassistant.activity.PersonInfoFourActivity;
import com.quarato.loveassistant.model.BaseBean;

/**
 * Flags the profile as changed so the caller can refresh, once the server accepts the edit.
 */
public class ModifySuccessCallback implements SuccessCallback {

    public final PersonInfoFourActivity activity;

    public ModifySuccessCallback(PersonInfoFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseStr) {
        BaseBean baseBean = new JsonParser<BaseBean>().parse(responseStr, BaseBean.class);
        // A null parse is silent; a non-200 code shows the server message and changes nothing.
        if (baseBean == null || baseBean.code != 200) {
            if (baseBean != null) {
                ToastUtils.show(this.activity, baseBean.message);
            }
            return;
        }
        this.activity.resultChanged = true;
        ToastUtils.show(this.activity, "修改成功");
    }
}
