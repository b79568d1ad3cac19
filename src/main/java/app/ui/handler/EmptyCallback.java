/*
 * HTTP failure callback for PersonInfoFourActivity whose onFailure ignores the error, leaving the
 * screen unchanged and showing no message.
 */
package app.ui.handler;

import app.net.HttpFailureCallback;
import com.quarato.loveassistant.activity.PersonInfoFourActivity;

public class EmptyCallback implements HttpFailureCallback {
    public final PersonInfoFourActivity activity;

    public EmptyCallback(PersonInfoFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
    }
}
