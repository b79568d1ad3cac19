/*
 * Positive button for an SSL error prompt. It lets the load continue despite the error, and unlike
 * the cancel button it leaves the auth dialog open.
 */
package login;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.tencent.connect.auth.AuthDialog;

public class SslProceedClickListener implements DialogInterface.OnClickListener {
    public final AuthDialog.PageClient holder;
    public final SslErrorHandler handler;

    public SslProceedClickListener(AuthDialog.PageClient holder, SslErrorHandler handler) {
        this.holder = holder;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }

}
