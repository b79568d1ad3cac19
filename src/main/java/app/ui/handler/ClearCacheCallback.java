/*
 * Dialog callback for PersonInfoFourActivity. Confirming clears the app cache through CacheUtils,
 * shows a success toast and resets the cache-size label, while cancelling does nothing.
 */
package app.ui.handler;

import app.ui.dialog.InputDialog;
import app.util.CacheUtils;
import toast.ToastUtils;
import com.quarato.loveassistant.activity.PersonInfoFourActivity;

public class ClearCacheCallback implements InputDialog.InputCallback {
    public final PersonInfoFourActivity activity;

    public ClearCacheCallback(PersonInfoFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String inputContent) {
        // The typed input is ignored, so confirming alone triggers the clear.
        CacheUtils.clear(this.activity);
        ToastUtils.show(this.activity, "清除成功");
        // The label is written as zero directly rather than measured again after the clear.
        this.activity.cacheSizeText.setText("0K");
    }

    @Override
    public void onCancel() {
    }
}
