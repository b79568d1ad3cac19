/*
 * Handles the image upload response for the web view fragment. On code 200 it builds the detail
 * page URL from the returned data and loads it through the web cache manager. Two seconds later it
 * clears the web view's history.
 */
package app.listener;

import com.quarato.loveassistant.fragment.WebViewFourFragment;
import com.quarato.loveassistant.model.DataStringBean;
import app.net.SuccessCallback;
import app.json.JsonParser;
import app.web.WebCacheManager;
import toast.ToastUtils;
import app.config.AppConstants;

/**
 * 上传成功的回调
 */
public class UploadSuccessCallback implements SuccessCallback {

    public final WebViewFourFragment fragment;

    public UploadSuccessCallback(WebViewFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        DataStringBean data = new JsonParser<DataStringBean>().fromJson(response, DataStringBean.class);
        // A null parse or a non-200 code stops here, with a toast only when a message could be
        // parsed.
        if (data == null || data.code != 200) {
            if (data != null) {
                ToastUtils.show(fragment.getActivity(), data.message);
            }
            return;
        }
        ToastUtils.show(fragment.getActivity(), "\u4e0a\u4f20\u6210\u529f");
        // 进行H5页面加载
        fragment.webUrl = AppConstants.BASE_URL + "api/confession/detailPage2?headSculpture=" + data.data;
        // The URL is saved on the fragment before loading, so sharing uses the new page. For
        // example, data a.jpg gives BASE_URL + api/confession/detailPage2?headSculpture=a.jpg.
        WebCacheManager.getInstance().loadUrl(fragment.webDelegate, fragment.webUrl);
        // After 2000 ms, ClearHistoryTask clears the history; it reaches the web view through this
        // callback's fragment field.
        fragment.webDelegate.getWebView().postDelayed(new ClearHistoryTask(UploadSuccessCallback.this), 2000);
    }
}
