/*
 * Runs an Alipay SDK payment and passes the raw result string to the fragment's payHandler as a
 * message with what 1, which PayResultHandler then parses.
 */
package app.listener;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.quarato.loveassistant.fragment.PayFourFragment;

public class AlipayTaskRunnable implements Runnable {
    public final PayFourFragment fragment;
    public final String payInfo;

    public AlipayTaskRunnable(PayFourFragment fragment, String payInfo) {
        this.fragment = fragment;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        // PayTask.pay blocks until the payment flow returns, so this Runnable must run on a worker
        // thread and not on the main thread.
        String result = new PayTask(this.fragment._mActivity).pay(this.payInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        this.fragment.payHandler.sendMessage(msg);
    }
}
