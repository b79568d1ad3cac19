/*
 * Receives the status code and message from failed index fragment requests and takes no action on
 * either.
 */
package app.listener;

import com.quarato.loveassistant.fragment.IndexFourFragment;
import app.net.ErrorCallback;

public class IndexErrorCallback implements ErrorCallback {

    public final IndexFourFragment fragment;

    public IndexErrorCallback(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int statusCode, String errorMsg) {

    }
}
