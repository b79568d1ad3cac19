/*
 * Error callback for the life-exhibition content fragment. Its onError takes no action, so a
 * failed request leaves that fragment's state unchanged.
 */
package app.listener;

import app.net.ErrorCallback;

import com.quarato.loveassistant.fragment.LifeExhibitionContentFragment;

public class LifeExhibitionEmptyCallback implements ErrorCallback {

    public final LifeExhibitionContentFragment fragment;

    public LifeExhibitionEmptyCallback(LifeExhibitionContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String errorMsg) {

    }
}
