package login;

import android.app.Dialog;
import android.view.View;

import com.tencent.connect.auth.AuthAgent;
import com.tencent.tauth.IUiListener;

public class DialogDismissClickListener extends AuthAgent.b_2.a_2 {
    public final AuthAgent.b_2 owner;
    public final IUiListener listener;
    public final Object response;

    public DialogDismissClickListener(AuthAgent.b_2 owner, Dialog dlg, IUiListener listener, Object response) {
        owner.super(dlg);
        this.owner = owner;
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        if (a != null && a.isShowing()) {
            a.dismiss();
        }
        if (listener != null) {
            listener.onComplete(response);
        }
    }
}
