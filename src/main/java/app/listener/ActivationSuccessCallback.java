/*
 * Handles the activation success response. On code 200 it shows a toast, returns result code 200
 * to the fragment that opened this screen and closes it; otherwise it toasts the server message.
 */
package app.listener;

import com.quarato.loveassistant.fragment.ActivationCodeFourFragment;
import com.quarato.loveassistant.model.DataStringBean;
import app.net.SuccessCallback;
import app.json.JsonParser;
import toast.ToastUtils;

public class ActivationSuccessCallback implements SuccessCallback {

    public final ActivationCodeFourFragment fragment;

    public ActivationSuccessCallback(ActivationCodeFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        DataStringBean dataStringBean = new JsonParser<DataStringBean>()
                .fromJson(response, DataStringBean.class);
        if (dataStringBean != null && dataStringBean.code == 200) {
            ToastUtils.show(fragment._mActivity, "\u6fc0\u6d3b\u6210\u529f\uff01");
            // Result 200 with no bundle is set before pop, so it is already attached when this
            // fragment leaves the stack.
            fragment.setFragmentResult(200, null);
            fragment.pop();
        } else if (dataStringBean != null) {
            ToastUtils.show(fragment._mActivity, dataStringBean.message);
        }
    }
}
