/*
 * Parses an activation response into a BaseBean and shows a toast on the home fragment's activity.
 * When the code is 200 the toast is a fixed success text; for any other code it is the server's
 * message.
 */
package app.listener;

import com.quarato.loveassistant.fragment.VerbalTrickHomeFragment;
import com.quarato.loveassistant.model.BaseBean;
import app.net.SuccessCallback;
import app.json.JsonParser;
import toast.ToastUtils;

public class ActivationResultCallback implements SuccessCallback {

    public final VerbalTrickHomeFragment fragment;

    public ActivationResultCallback(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        BaseBean baseBean = new JsonParser<BaseBean>().fromJson(response, BaseBean.class);
        // A null parse result matches neither branch, so an unparsable response shows nothing.
        if (baseBean != null && baseBean.code == 200) {
            ToastUtils.show(fragment._mActivity, "\u6fc0\u6d3b\u6210\u529f");
        } else if (baseBean != null) {
            ToastUtils.show(fragment._mActivity, baseBean.message);
        }
    }
}
