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

    public final WebViewFourFragment w;

    public WebViewCollectListener(WebViewFourFragment wb) {

        this.w = wb;

    }

    @Override
    public void onSuccess(String result) {
        JsonHelper<BaseBean> baseBeanJsonParser = new JsonHelper<>();
        BaseBean detailBean = baseBeanJsonParser.fromJson(result, BaseBean.class);
        if(detailBean != null && detailBean.code == 200) {
            WebViewFourFragment.collectButtonOf(w).setImageResource(R.drawable.myh);
            WebViewFourFragment.setPageIndex(w, 1);
            ToastUtils.show(WebViewFourFragment.baseActivity(w), "");
        }else{
            WebViewFourFragment.collectButtonOf(w).setImageResource(R.drawable.xuanzhong);
            ToastUtils.show(WebViewFourFragment.supportActivity(w), detailBean.message);
        }
    }
}
