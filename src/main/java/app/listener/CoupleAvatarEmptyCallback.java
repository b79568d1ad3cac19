/*
 * Error callback for the couple-avatar content fragment. Its onError takes no action, so a failed
 * request leaves the fragment's list and views as they were.
 */
package app.listener;

import app.net.ErrorCallback;

import com.quarato.loveassistant.fragment.CoupleAvatarContentFourFragment;

public class CoupleAvatarEmptyCallback implements ErrorCallback {

    public final CoupleAvatarContentFourFragment fragment;

    public CoupleAvatarEmptyCallback(CoupleAvatarContentFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String errorMsg) {

    }
}
