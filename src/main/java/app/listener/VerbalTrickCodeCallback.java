/*
 * Parses a response for the home fragment into a BaseBean and reads its code, without changing any
 * state or showing anything.
 */
package app.listener;

import com.quarato.loveassistant.fragment.VerbalTrickHomeFragment;
import com.quarato.loveassistant.model.BaseBean;
import app.net.SuccessCallback;
import app.json.JsonParser;

public class VerbalTrickCodeCallback implements SuccessCallback {

    public final VerbalTrickHomeFragment fragment;

    public VerbalTrickCodeCallback(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // A null parser result is skipped by the check below.
        BaseBean baseBean = new JsonParser<BaseBean>().fromJson(response, BaseBean.class);
        if (baseBean != null) {
            int code = baseBean.code;
        }
    }
}
