/*
 * Button handler that closes its dialog if it is still showing, then completes the UI listener
 * with the stored response. It does not save a token.
 */
package login;

import android.app.Dialog;
import android.view.View;

import com.tencent.connect.auth.AuthAgent;
import com.tencent.tauth.IUiListener;

public class DialogDismissClickListener extends AuthAgent.TokenListener.DialogButtonListener {
    public final AuthAgent.TokenListener owner;
    public final IUiListener listener;
    public final Object response;

    public DialogDismissClickListener(AuthAgent.TokenListener owner, Dialog dlg, IUiListener listener, Object response) {
        // The qualified super call creates the inner DialogButtonListener for this owner, and
        // onClick reads the dialog from that superclass.
        owner.super(dlg);
        this.owner = owner;
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onComplete(response);
        }
    }
}
