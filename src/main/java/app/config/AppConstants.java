/*
 * Fixed values for the whole app: addresses built on one base address, page sizes, request
 * parameter values and the keys for locally saved settings. Many constants are aliases with equal
 * values, so code using any alias of a key reads and writes the same stored entry. Changing one
 * value means changing all of its aliases together. BASE_URL is read once at class load, so the
 * system property must be set before the class is first used.
 */
package app.config;

import android.os.Environment;

/**
 * 应用的常量：服务器地址、页面地址、分页大小和本地保存（PrefsUtil）用的键。
 * 同一项数据在代码里有几个名字（如登录 token），这些名字取同一个值。
 */
public class AppConstants {

    /**
     * 服务器地址，默认是本机；类加载时读取系统属性 loveassistant.baseUrl，设置了就用它（以 / 结尾）
     */
    public static final String BASE_URL = System.getProperty("loveassistant.baseUrl", "http://127.0.0.1:18080/");
    /**
     * Alias of BASE_URL; both end in '/', so the paths below are appended without a separator.
     */
    public static final String baseUrl = BASE_URL;

    // 详情页面，后面直接接 id
    public static final String CASE_URL = BASE_URL + "api/case/detailPage?id=";
    /**
     * These detail addresses all equal CASE_URL; only QUESTION_DETAIL_URL uses another endpoint.
     * Callers append the id directly, so id 42 ends the address in "detailPage?id=42".
     */
    public static final String ARTICLE_URL = BASE_URL + "api/case/detailPage?id=";
    public static final String ARTICLE_BASE_URL = BASE_URL + "api/case/detailPage?id=";
    public static final String DETAIL_URL = BASE_URL + "api/case/detailPage?id=";
    public static final String detailUrl = BASE_URL + "api/case/detailPage?id=";
    public static final String PRACTICE_DETAIL_URL = BASE_URL + "api/case/detailPage?id=";
    public static final String URL_CONTENT_DETAIL = BASE_URL + "api/case/detailPage?id=";
    public static final String QUESTION_DETAIL_URL = BASE_URL + "api/youaskianswer/detailPage?id=";

    // 首页引导视频、没有上传图片时的默认图标
    public static final String VIDEO_URL = BASE_URL + "static/guide.mp4";
    public static final String DEFAULT_ICON_URL = BASE_URL + "static/default_icon.png";

    // 分页
    public static final int PAGE_SIZE = 10;
    /**
     * Same value as PAGE_SIZE and pageSize; keep all three in step, or lists paged under different
     * names will ask for different sizes.
     */
    public static final int PAGESIZE = 10;
    public static final int pageSize = 10;

    // 接口参数 bannelVersionNum
    public static final String BANNER_VERSION_NUM = "1";
    /**
     * All three names carry the same bannelVersionNum value; a server change must update all of
     * them.
     */
    public static final String BANNEL_VERSION_NUM = "1";
    public static final String BANNER_VERSION = "1";

    // 会员提示的截止时间，格式 yyyy-MM-dd HH:mm
    public static final String VIP_TIP_DATE = "2021-01-01 00:00";

    public static final String MSG_NO_IMAGE = "没有可保存的图片";

    // 安装包下载到 apkDirPath 下的 UpdateDialog.apkDirName 目录
    public static final String apkDirPath = Environment.getExternalStorageDirectory().getPath();
    /**
     * Mutable process-wide flags, false each time the process starts; every class that touches
     * them shares these two values.
     */
    public static boolean downloading = false;
    public static boolean installing = false;

    // ---- PrefsUtil 的键 ----

    // 登录 token
    public static final String TOKEN = "token";
    /**
     * Five names for the login token key, all "token", so they address one stored entry.
     */
    public static final String ACCESS_TOKEN = "token";
    public static final String TOKEN_KEY = "token";
    public static final String KEY_TOKEN = "token";
    public static final String LOGIN_KEY = "token";

    // 用户信息
    public static final String KEY_NAME = "userName";
    public static final String KEY_USER_NAME = "userName";
    public static final String USER_NAME = "userName";
    public static final String KEY_PORTRAIT = "portrait";
    public static final String KEY_VIP = "vip";
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_USER_ID = "userId";
    public static final String USER_ID = "userId";
    public static final String KEY_USER_INFO = "userInfo";
    public static final String USER_INFO = "userInfo";
    public static final String KEY_PHONE = "phone";

    // 接口 index 的回答（视频教学页的缓存）
    public static final String HOME_DATA = "homeData";
    // 文章教学页的缓存
    public static final String HOME_CACHE_KEY = "articleHomeData";
    // 接口 index/info 的回答
    public static final String KEY_HOME_CACHE = "homeInfo";

    // 首次打开（同意隐私政策后为 false）
    public static final String KEY_IS_FIRST_OPEN = "isFirstOpen";
    // 首页的引导视频弹窗，看过后为 false
    public static final String KEY_SHOW_GUIDE_VIDEO = "showGuideVideo";
    // 情侣头像页的提示，关掉后为 false
    public static final String AVATAR_TIP_KEY = "avatarTip";
    /**
     * Same key as AVATAR_TIP_KEY, while SHOW_TIP below is a separate entry.
     */
    public static final String KEY_AVATAR_NOTICE = "avatarTip";
    public static final String SHOW_TIP = "showTip";
    // 悬浮窗开关
    public static final String KEY_FLOAT_ICON_ENABLED = "floatWindow";
    /**
     * Same entry as KEY_FLOAT_ICON_ENABLED; the rated, tutor WeChat and pay-message groups below
     * are aliases in the same way.
     */
    public static final String KEY_SHOW_FLOAT_WINDOW = "floatWindow";
    // 是否已评分
    public static final String IS_RATED = "rated";
    public static final String KEY_RATED = "rated";
    public static final String KEY_MARKET_RATED = "rated";
    // 导师微信号
    public static final String KEY_LINK_WECHAT = "linkWechat";
    public static final String SP_WECHAT_TA = "linkWechat";
    public static final String TUTOR_WECHAT = "linkWechat";
    // 支付成功后的提示
    public static final String KEY_PAY_SUCCESS_MESSAGE = "paySuccessMessage";
    public static final String TUTOR_TIP = "paySuccessMessage";
    public static final String REQUEST_PERMISSION = "requestPermission";
    // 已下载的字节数
    public static final String downloadBytesKey = "downloadBytes";
}
