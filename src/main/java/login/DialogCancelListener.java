/*
 * When a dialog is cancelled, passes the stored response to the UI listener's onComplete, so
 * cancelling still completes the flow. Nothing happens when the listener is null.
 */
package login;

import android.content.DialogInterface;

import com.tencent.connect.auth.AuthAgent;
import com.tencent.tauth.IUiListener;

public class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final AuthAgent.TokenListener owner;
    public final IUiListener listener;
    /**
     * Handed unchanged to onComplete.
     */
    public final Object response;

    public DialogCancelListener(AuthAgent.TokenListener owner, IUiListener listener, Object response) {
        this.owner = owner;
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (listener != null) {
            listener.onComplete(response);
        }
    }
}
