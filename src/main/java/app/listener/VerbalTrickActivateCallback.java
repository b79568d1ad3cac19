/*
 * Reports the result of an activation request as a toast. A code of 200 shows a fixed success
 * text, and any other code shows the message the server sent back.
 */
package app.listener;

import com.quarato.loveassistant.fragment.VerbalTrickFragment;
import com.quarato.loveassistant.model.BaseBean;

import app.net.SuccessCallback;
import toast.ToastUtils;
import app.json.JsonParser;

public class VerbalTrickActivateCallback implements SuccessCallback {

    private final VerbalTrickFragment fragment;

    public VerbalTrickActivateCallback(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String msg) {
        final BaseBean baseBean = new JsonParser<BaseBean>().fromJson(msg, BaseBean.class);
        if (baseBean != null && baseBean.code == 200) {
            ToastUtils.show(fragment._mActivity, "激活成功");
        } else {
            ToastUtils.show(fragment._mActivity, baseBean.message);
        }
    }
}
