/*
 * Builds a WeChat PayReq from the order JSON and hands it to the WeChat open SDK. pay() first
 * checks that the WeChat app is installed, then reads seven string fields, registers the order's
 * appid and sends the request. Each failure calls onFailed with a message and stops. Whether
 * WeChat then completes the payment is not reported through pay() itself.
 */
package app.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import share.ShareHelper;

/**
 * WeChat pay: hands the order that payment/createPayment made (the pay request as JSON) to the
 * WeChat app. Without the WeChat app, or with an order it can't read, the callback hears why.
 */
public class PayManager {

    public interface PayCallback {
        void onSuccess();

        void onFailed(String errMessage);
    }

    private final Context context;
    private final String order;
    private final PayCallback callback;

    public PayManager(Context context, String order, PayCallback callback) {
        this.context = context;
        this.order = order;
        this.callback = callback;
    }

    public void pay() {
        // The API object is created with ShareHelper's app id, while the registration below uses
        // the appid taken from the order.
        IWXAPI api = WXAPIFactory.createWXAPI(context, ShareHelper.APP_ID, true);
        if (!api.isWXAppInstalled()) {
            callback.onFailed("您还未安装微信客户端");
            return;
        }
        try {
            // getString throws JSONException when any of the seven keys is missing, so an
            // incomplete order reports the order-error message and nothing is sent.
            JSONObject json = new JSONObject(order);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            api.registerApp(req.appId);
            // Only a false return is reported; when the request is handed over, neither callback
            // method is called here.
            if (!api.sendReq(req)) {
                callback.onFailed("微信支付调起失败");
            }
        } catch (JSONException e) {
            callback.onFailed("订单信息有误");
        }
    }
}
