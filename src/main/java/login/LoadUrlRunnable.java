/*
 * Runnable that reloads an auth dialog's web page by loading the dialog's URL into its page. It
 * uses the static accessors on AuthDialog.
 */
package login;

import com.tencent.connect.auth.AuthDialog;

public class LoadUrlRunnable implements Runnable {
    public final AuthDialog.PageClient holder;

    public LoadUrlRunnable(AuthDialog.PageClient holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        AuthDialog.getPage(this.holder.dialog).loadUrl(AuthDialog.getUrl(this.holder.dialog));
    }
}
