package share;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.AppContext;
import app.ui.edit.EditResultCallback;
import toast.ToastUtils;

/**
 * WeChat through its open SDK: sign-in and sharing a web page. When WeChat is not installed the
 * user is told so and nothing is sent.
 */
public class ShareHelper {

    public static final String APP_ID = "YOUR_WX_APP_ID";

    private static final String NOT_INSTALLED = "您还未安装微信客户端";

    /**
     * There is one shared instance, so the listener set for one login stays until it is replaced.
     */
    private static final ShareHelper INSTANCE = new ShareHelper();

    private EditResultCallback listener;

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Who hears the result of the next login.
     */
    public ShareHelper setListener(EditResultCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Asks WeChat to sign the user in. WeChat sends its answer to a wxapi.WXEntryActivity, which
     * this app does not have; so far only the not-installed case reaches the listener.
     */
    public void login() {
        Context context = AppContext.getInstance();
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(context, NOT_INSTALLED);
            // setListener must have been called before login; otherwise there is no listener here
            // to reach.
            listener.onError(NOT_INSTALLED);
            return;
        }
        // Registered again on every call, after the install check and just before sending.
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns state unchanged with its answer, so the reply can be matched to this
        // request.
        req.state = "love_assistant";
        api.sendReq(req);
    }

    /**
     * Shares the page at url to a WeChat chat (scene 0) or to Moments (scene 1).
     */
    public void share(String url, int scene) {
        Context context = AppContext.getInstance();
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(context, NOT_INSTALLED);
            // Unlike login, no listener hears about this case.
            return;
        }
        api.registerApp(APP_ID);
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = "恋爱助手";
        // The page's address doubles as its description.
        message.description = url;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time stamp makes each transaction distinct, so replies to separate shares can be
        // told apart.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Any scene other than 1, not only 0, goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
