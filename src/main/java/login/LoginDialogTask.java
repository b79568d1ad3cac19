package login;

import android.app.Activity;

import com.tencent.connect.auth.AuthAgent;
import com.tencent.connect.auth.a_2;
import com.tencent.open.TDialog;
import com.tencent.open.a.f_2;
import com.tencent.open.web.security.JniInterface;

public class LoginDialogTask implements Runnable {
    public final SecureLibLoadTask owner;
    public final Activity activity;

    public LoginDialogTask(SecureLibLoadTask owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (JniInterface.isJniOk) {
            a_2 loginDialog = new a_2(this.activity, "action_login", owner.action, owner.listener, AuthAgent.f(owner.agent));
            if (!this.activity.isFinishing()) {
                loginDialog.show();
            }
        } else {
            f_2.d("openSDK_LOG.AuthAgent", "OpenUi, secure so load failed, goto download QQ.");
            TDialog lowSdkDialog = new TDialog(this.activity, "", AuthAgent.a(owner.agent, ""), null, AuthAgent.g(owner.agent));
            if (!this.activity.isFinishing()) {
                lowSdkDialog.show();
            }
        }
    }//end run
}
