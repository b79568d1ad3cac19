/*
 * Handles a question response for WebViewFourFragment by reporting only failures: it toasts the
 * server message when a bean parses with a code other than 200, and shows nothing on success or
 * when the reply cannot be parsed.
 */
package app.listener;

import com.quarato.loveassistant.fragment.WebViewFourFragment;
import com.quarato.loveassistant.model.QuestionBean;

import app.json.JsonParser;
import app.net.SuccessCallback;
import toast.ToastUtils;

public class QuestionCallback implements SuccessCallback {
    public final WebViewFourFragment fragment;

    public QuestionCallback(WebViewFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        QuestionBean bean = new JsonParser<QuestionBean>().fromJson(result, QuestionBean.class);
        if (bean != null && bean.code != 200) {
            ToastUtils.showMessage(this.fragment._mActivity, bean.message);
        }
    }
}
