package login;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.tencent.connect.auth.a_2;

public class SslCancelClickListener implements DialogInterface.OnClickListener {
    public final a_2.a_3 holder;
    public final SslErrorHandler handler;

    public SslCancelClickListener(a_2.a_3 holder, SslErrorHandler handler) {
        this.holder = holder;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.cancel();
        holder.this$0.dismiss();
    }
}
