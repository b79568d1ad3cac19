/*
 * Parses a basic reply and skips a null result. No fragment state or UI changes follow from the
 * reply.
 */
package app.listener;

import com.quarato.loveassistant.fragment.VerbalTrickFragment;
import com.quarato.loveassistant.model.BaseBean;

import app.net.SuccessCallback;
import app.json.JsonParser;

public class VerbalTrickSuccessCallback implements SuccessCallback {

    private final VerbalTrickFragment fragment;

    public VerbalTrickSuccessCallback(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String msg) {
        final BaseBean baseBean = new JsonParser<BaseBean>().fromJson(msg, BaseBean.class);
        if (baseBean != null) {
            int code = baseBean.code;
        }
    }
}
