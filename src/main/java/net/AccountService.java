package net;

import android.content.Context;

import app.config.AppConstants;
import app.util.PrefsUtil;

/**
 * 本机的登录状态。
 */
public class AccountService {

    /**
     * 退出登录：删掉本机保存的登录 token。服务器那边的 user/login/out 由调用方先请求
     * （MyFragment.logout 请求成功后 LogoutCallback 调用这里），这里不再请求。
     */
    public void logout(Context context) {
        // Only this token entry is removed. Other saved values are left in place.
        PrefsUtil.remove(context, AppConstants.TOKEN);
    }
}
