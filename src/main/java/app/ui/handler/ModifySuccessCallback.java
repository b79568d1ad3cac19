package app.ui.handler;

import app.net.SuccessCallback;
import toast.ToastUtils;
import com.quarato.loveassistant.activity.PersonInfoFourActivity;

/**
 * Flags the profile as changed so the caller can refresh, whatever the response body says.
 */
public class ModifySuccessCallback implements SuccessCallback {

    public final PersonInfoFourActivity activity;

    public ModifySuccessCallback(PersonInfoFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseStr) {
        this.activity.resultChanged = true;
        ToastUtils.show(this.activity, "修改成功");
    }
}
