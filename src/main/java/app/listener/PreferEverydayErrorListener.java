/*
 * When a daily-recommendation request fails, shows the server's error message as a toast over the
 * fragment's host activity. The status code is not used.
 */
package app.listener;

import app.net.ErrorCallback;
import toast.ToastUtils;

import com.quarato.loveassistant.fragment.PreferEverydayFourFragment;

public class PreferEverydayErrorListener implements ErrorCallback {
    private final PreferEverydayFourFragment fragment;

    public PreferEverydayErrorListener(PreferEverydayFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int statusCode, String errorMsg) {
        ToastUtils.show(fragment._mActivity, errorMsg);
    }
}
