package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.quarato.loveassistant.fragment.MyFragment;
import com.quarato.loveassistant.model.LoginBean;
import app.net.SuccessCallback;
import app.json.JsonParser;
import imageloader.ImageLoader;
import app.util.AppUtils;
import app.util.PrefsUtil;
import app.config.AppConstants;
import toast.ToastUtils;

/**
 * 获取登录用户信息之后的回调
 */
public class LoginInfoCallback implements SuccessCallback {

    public final MyFragment fragment;

    public LoginInfoCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        LoginBean loginBean = new JsonParser<LoginBean>().fromJson(response, LoginBean.class);
        if (loginBean != null && loginBean.code == 200) {
            LoginBean.LoginParamsBean bean = loginBean.data;
            // 成功后加载头像
            ImageLoader.with(MyFragment.getCurrentActivity(fragment)).load(bean.portraitUrl)
                    .apply(MyFragment.getRequestOptions(fragment)).into(MyFragment.getAvatarView(fragment));
            if (bean.vip == 1) {
                MyFragment.getVipIcon(fragment).setVisibility(View.VISIBLE);
                MyFragment.getSubtitleView(fragment).setVisibility(View.VISIBLE);
                MyFragment.getSubtitleView(fragment).setText(bean.vipTime + "\u5230\u671f");
            } else {
                MyFragment.getVipIcon(fragment).setVisibility(View.GONE);
                MyFragment.getSubtitleView(fragment).setVisibility(View.GONE);
            }
            MyFragment.getNameView(fragment).setText(bean.name);
            if (!TextUtils.isEmpty(bean.name)) {
                PrefsUtil.put(MyFragment.getFragmentActivity(fragment), AppConstants.KEY_USER_NAME, bean.name);
            }
            if (!TextUtils.isEmpty(bean.portraitUrl)) {
                PrefsUtil.put(MyFragment.getContextActivity(fragment), AppConstants.KEY_PORTRAIT, bean.portraitUrl);
            }
            PrefsUtil.put(MyFragment.getSessionActivity(fragment), AppConstants.KEY_VIP, bean.vip);
        } else {
            if (loginBean != null) {
                AppUtils.handleErrorCode(fragment, loginBean.code);
                ToastUtils.show(MyFragment.getMainActivity(fragment), loginBean.message);
            }
        }
    }
}
