/*
 * Error callback holding a LifeExhibitionHomeFragment. onError receives the status code and
 * message and changes neither the fragment nor the UI.
 */
package app.listener;

import app.net.ErrorCallback;

import com.quarato.loveassistant.fragment.LifeExhibitionHomeFragment;

public class LifeExhibitionHomeFailListener implements ErrorCallback {
    private final LifeExhibitionHomeFragment fragment;

    public LifeExhibitionHomeFailListener(LifeExhibitionHomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onError(int statusCode, String errorMsg) {

    }
}
