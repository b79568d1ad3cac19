/*
 * Keeps app-wide settings in static fields behind one shared instance: with stores the application
 * context, and each setter writes straight to static state that lasts for the process. getContext
 * and getBaseUrl return null until with and setBaseUrl have run. init needs with and setWxAppId to
 * have run first, because it reads both values.
 */
package sdk;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 应用的全局设置：Application 里
 * SdkBuilder.with(context).setActivity(..).setBaseUrl(..).setWxAppId(..).setWxAppSecret(..).init()，
 * 每个 set 立即生效；init() 把微信 AppId 注册给微信 SDK（用户同意隐私政策后才调用）。
 * 之后各处用 getContext() 取应用的 Context，ApiClient 用 getBaseUrl() 拼接口地址。
 */
public class SdkBuilder {

    private static final SdkBuilder INSTANCE = new SdkBuilder();

    private static Context context;
    private static String baseUrl;
    private static String wxAppId;

    private SdkBuilder() {
    }

    public static SdkBuilder with(Context ctx) {
        // Storing the application context instead of ctx means the static field holds no activity.
        context = ctx.getApplicationContext();
        return INSTANCE;
    }

    /**
     * 不保存：没有地方要用这个 Activity
     */
    public SdkBuilder setActivity(Activity act) {
        return this;
    }

    /**
     * 接口地址的前缀，以 / 结尾，如 "http://127.0.0.1:18080/api/"
     */
    public SdkBuilder setBaseUrl(String url) {
        baseUrl = url;
        return this;
    }

    public SdkBuilder setWxAppId(String appId) {
        wxAppId = appId;
        return this;
    }

    /**
     * 不保存：应用里没有地方用 AppSecret
     */
    public SdkBuilder setWxAppSecret(String appSecret) {
        return this;
    }

    public void init() {
        // Creates a WeChat API object from the stored context and AppId, then registers that AppId
        // with it; with a null context or AppId, nothing usable is registered.
        WXAPIFactory.createWXAPI(context, wxAppId, true).registerApp(wxAppId);
    }

    public static Context getContext() {
        return context;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }
}
