/*
 * Receives error reports for FM list requests and does nothing with them, so no toast, spinner or
 * paging change follows.
 */
package app.listener;

import com.quarato.loveassistant.fragment.FMListFragment;

import app.net.ErrorCallback;

public class FMListMessageCallback implements ErrorCallback {

    private final FMListFragment fragment;

    public FMListMessageCallback(FMListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {

    }
}
