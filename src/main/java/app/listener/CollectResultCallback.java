/*
 * Handles the reply to a collect toggle on WebViewFourFragment: code 200 marks the article as not
 * collected and shows the normal icon, anything else shows the selected icon, and the server
 * message is toasted whenever a bean was parsed.
 */
package app.listener;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.WebViewFourFragment;
import com.quarato.loveassistant.model.BaseBean;

import app.json.JsonParser;
import app.net.SuccessCallback;
import toast.ToastUtils;

public class CollectResultCallback implements SuccessCallback {
    public final WebViewFourFragment fragment;

    public CollectResultCallback(WebViewFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        BaseBean bean = (BaseBean) new JsonParser<>().fromJson(result, BaseBean.class);
        if (bean != null && bean.code == 200) {
            // Success always sets collectStatus to 0 and the normal icon, whatever the state was
            // before.
            this.fragment.collectStatus = 0;
            this.fragment.collectButton.setImageResource(R.drawable.ic_collect_normal);
            ToastUtils.showMessage(this.fragment._mActivity, bean.message);
        }
        else {
            // A null bean also lands here; it still sets the icon but shows no toast.
            this.fragment.collectButton.setImageResource(R.drawable.ic_collect_selected);
            if (bean != null)
                ToastUtils.showMessage(this.fragment._mActivity, bean.message);
        }
    }
}
