package app.listener;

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
            WebViewFourFragment.setPageIndex(this.fragment, 0);
            WebViewFourFragment.collectButtonOf(this.fragment).setImageResource(2131165359);
            ToastUtils.showMessage(WebViewFourFragment.mainActivity(this.fragment), bean.message);
        }
        else {
            WebViewFourFragment.collectButtonOf(this.fragment).setImageResource(2131165361);
            ToastUtils.showMessage(WebViewFourFragment.fragmentActivity(this.fragment), bean.message);
        }
    }
}
