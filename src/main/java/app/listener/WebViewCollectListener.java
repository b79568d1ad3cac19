/*
 * Handles the reply to a collect request from WebViewFourFragment. On code 200 it switches the
 * button to the myh image, sets collectStatus to 1 and shows a toast; setting collectStatus makes
 * the next tap in WebViewClickListener cancel. Otherwise it shows the xuanzhong image and, when
 * the reply parsed, the server message.
 */
package app.listener;

import app.net.SuccessCallback;
import app.json.JsonHelper;
import toast.ToastUtils;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.WebViewFourFragment;
import com.quarato.loveassistant.model.BaseBean;

/**
 * 收藏请求完成
 */

public class WebViewCollectListener implements SuccessCallback {

    public final WebViewFourFragment fragment;

    public WebViewCollectListener(WebViewFourFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public void onSuccess(String result) {
        JsonHelper<BaseBean> baseBeanJsonParser = new JsonHelper<>();
        BaseBean detailBean = baseBeanJsonParser.fromJson(result, BaseBean.class);
        if(detailBean != null && detailBean.code == 200) {
            fragment.collectButton.setImageResource(R.drawable.myh);
            fragment.collectStatus = 1;
            ToastUtils.show(fragment._mActivity, "");
        }else{
            fragment.collectButton.setImageResource(R.drawable.xuanzhong);
            if (detailBean != null)
                ToastUtils.show(fragment._mActivity, detailBean.message);
        }
    }
}
