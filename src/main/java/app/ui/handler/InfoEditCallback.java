/*
 * Edit-result callback that passes the returned token and nickname straight to the activity's
 * bindWeixin method. onError drops the message without any feedback.
 */
package app.ui.handler;

import app.ui.edit.EditResultCallback;
import com.quarato.loveassistant.activity.PersonInfoFourActivity;

public class InfoEditCallback implements EditResultCallback {
    public final PersonInfoFourActivity activity;

    public InfoEditCallback(PersonInfoFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditResult(String token, String nickname) {
        this.activity.bindWeixin(token, nickname);
    }

    @Override
    public void onError(String msg) {
    }
}
