/*
 * Update-result callback that passes the returned token and nickname straight to the activity's
 * bindQq method. onError discards the message and shows nothing to the user.
 */
package app.ui.handler;

import app.ui.update.UpdateResultCallback;
import com.quarato.loveassistant.activity.PersonInfoFourActivity;

public class InfoUpdateCallback implements UpdateResultCallback {
    public final PersonInfoFourActivity activity;

    public InfoUpdateCallback(PersonInfoFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateResult(String token, String nickname) {
        this.activity.bindQq(token, nickname);
    }

    @Override
    public void onError(String msg) {
    }
}
