/*
 * Error callback for the practice fragment. It takes no action on any error code or message it
 * receives.
 */
package app.listener;

import app.net.ErrorCallback;

import com.quarato.loveassistant.fragment.PracticeFragment;

public class PracticeEmptyCallback implements ErrorCallback {

    public final PracticeFragment fragment;

    public PracticeEmptyCallback(PracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String errorMsg) {
    }
}
