/*
 * Success callback for the logout request. It shows a toast and removes the stored token, user
 * info, user id and phone from preferences. It then finishes the activity with result code 200 so
 * the caller can react.
 */
package app.ui.handler;

import app.config.AppConstants;
import app.net.SuccessCallback;
import app.util.PrefsUtil;
import toast.ToastUtils;
import com.quarato.loveassistant.activity.PersonInfoFourActivity;

public class LogoutCallback implements SuccessCallback {
    public final PersonInfoFourActivity activity;

    public LogoutCallback(PersonInfoFourActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(String responseStr) {
        ToastUtils.show(this.activity, "用户已注销");
        // Runs on any successful response, without parsing the body.
        PrefsUtil.remove(this.activity, AppConstants.KEY_TOKEN);
        PrefsUtil.remove(this.activity, AppConstants.KEY_USER_INFO);
        PrefsUtil.remove(this.activity, AppConstants.KEY_USER_ID);
        PrefsUtil.remove(this.activity, AppConstants.KEY_PHONE);
        // The result is set before finish so the launching activity receives it in
        // onActivityResult.
        this.activity.setResult(200);
        this.activity.finish();
    }
}
