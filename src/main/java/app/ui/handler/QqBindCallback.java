/*
 * Success callback for the QQ binding request. It parses the body as a BaseBean. Only on code 200
 * does it show a success toast and set the activity's QQ label to bound.
 */
package app.ui.handler;

import app.net.SuccessCallback;
import app.json.JsonParser;
import toast.ToastUtils;
import com.quarato.loveassistant.activity.PersonInfoFourActivity;
import com.quarato.loveassistant.model.BaseBean;

public class QqBindCallback implements SuccessCallback {
    public final PersonInfoFourActivity activity;

    public QqBindCallback(PersonInfoFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseStr) {
        JsonParser<BaseBean> parser = new JsonParser<>();
        BaseBean baseBean = parser.parse(responseStr, BaseBean.class);
        // A null parse fails silently, while a non-200 code shows the server's message and leaves
        // the label unchanged.
        if (baseBean == null || baseBean.code != 200) {
            if (baseBean != null) {
                ToastUtils.show(this.activity, baseBean.message);
            }
            return;
        }
        ToastUtils.show(this.activity, "绑定成功");
        this.activity.qqText.setText("已绑定");
    }
}
