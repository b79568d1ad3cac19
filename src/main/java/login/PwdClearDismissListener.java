package login;

import android.content.DialogInterface;

import com.tencent.connect.auth.a_2;
import com.tencent.open.web.security.JniInterface;

public class PwdClearDismissListener implements DialogInterface.OnDismissListener {
    public final a_2 dialog;

    public PwdClearDismissListener(a_2 dialog) {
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
