/*
 * When the dialog is dismissed, clears the passwords held by the native layer, but only if that
 * library loaded.
 */
package login;

import android.content.DialogInterface;

import com.tencent.connect.auth.AuthDialog;
import com.tencent.open.web.security.JniInterface;

public class PwdClearDismissListener implements DialogInterface.OnDismissListener {
    public final AuthDialog dialog;

    public PwdClearDismissListener(AuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            if (JniInterface.isJniOk) {
                JniInterface.clearAllPWD();
            }
        } catch (Exception e) {
        }
    }
}
