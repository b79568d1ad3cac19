/*
 * Runs on the UI thread after SecureLibLoadTask. If the native security library loaded, it builds
 * a login AuthDialog from the owner's action, listener and the agent's token. Otherwise it logs
 * and builds a TDialog for a site URL from the agent.
 */
package login;

import android.app.Activity;

import com.tencent.connect.auth.AuthAgent;
import com.tencent.connect.auth.AuthDialog;
import com.tencent.open.TDialog;
import com.tencent.open.log.SdkLog;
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
            AuthDialog loginDialog = new AuthDialog(this.activity, "action_login", owner.action, owner.listener, AuthAgent.getToken(owner.agent));
            // Showing a dialog on a finishing activity can fail with a window error, so both
            // branches check this first.
            if (!this.activity.isFinishing()) {
                loginDialog.show();
            }
        } else {
            SdkLog.d("openSDK_LOG.AuthAgent", "OpenUi, secure so load failed, goto download QQ.");
            TDialog lowSdkDialog = new TDialog(this.activity, "", AuthAgent.buildQqSiteUrl(owner.agent, ""), null, AuthAgent.getToken(owner.agent));
            if (!this.activity.isFinishing()) {
                lowSdkDialog.show();
            }
        }
    }//end run
}
