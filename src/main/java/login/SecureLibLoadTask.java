/*
 * Background step of the login flow. It extracts and loads the native security library. If the
 * agent's activity is still reachable, it posts LoginDialogTask to that activity's UI thread, and
 * that task reads this task's agent, action and listener.
 */
package login;

import android.app.Activity;

import com.tencent.connect.auth.AuthAgent;
import com.tencent.open.utils.SecureLibUtils;
import com.tencent.open.web.security.JniInterface;
import com.tencent.tauth.IUiListener;

public class SecureLibLoadTask implements Runnable {
    public final AuthAgent agent;
    public final String action;
    public final IUiListener listener;

    public SecureLibLoadTask(AuthAgent agent, String action, IUiListener listener) {
        this.agent = agent;
        this.action = action;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Extraction comes before loadSo so the library file exists, and LoginDialogTask later
        // reads JniInterface.isJniOk.
        SecureLibUtils.extractLib(AuthAgent.SECURE_LIB_FILE_NAME, AuthAgent.SECURE_LIB_NAME, 3);
        JniInterface.loadSo();
        // The reference and its activity are checked separately, and if either is gone no dialog
        // is shown.
        if (AuthAgent.getActivityRef(agent) != null) {
            Activity activity = AuthAgent.getActivityRef(agent).get();
            if (activity != null) {
                activity.runOnUiThread(new LoginDialogTask(this, activity));
            }
        }
    }//end run
}
