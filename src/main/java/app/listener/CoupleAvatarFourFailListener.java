/*
 * Holds a CoupleAvatarFourFragment to serve as a request's error callback; onError takes the
 * status code and message and leaves the fragment unchanged.
 */
package app.listener;

import app.net.ErrorCallback;

import com.quarato.loveassistant.fragment.CoupleAvatarFourFragment;

public class CoupleAvatarFourFailListener implements ErrorCallback {
    private final CoupleAvatarFourFragment fragment;

    public CoupleAvatarFourFailListener(CoupleAvatarFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int statusCode, String errorMsg) {

    }
}
