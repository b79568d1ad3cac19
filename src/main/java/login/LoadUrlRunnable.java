package login;

import com.tencent.connect.auth.a_2;

public class LoadUrlRunnable implements Runnable {
    public final a_2.a_3 holder;

    public LoadUrlRunnable(a_2.a_3 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        a_2.e(this.holder.this$0).loadUrl(a_2.i(this.holder.this$0));
    }
}
