/*
 * Handler for PayFourFragment that turns messages into payment feedback on the looper of the
 * thread that created it. A message with what 1 carries the raw Alipay result string from
 * AlipayTaskRunnable, which PayResult parses into a status. A message with what 2 shows its
 * payload as a toast, and other what values are ignored.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quarato.loveassistant.fragment.PayFourFragment;

import app.alipay.PayResult;

public class PayResultHandler extends Handler {
    public final PayFourFragment fragment;

    public PayResultHandler(PayFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // msg.obj must be the String result, or the cast fails.
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 9000: paid, 8000: still being confirmed
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(this.fragment._mActivity, "", Toast.LENGTH_SHORT).show();
                    this.fragment.handlePaySuccess();
                    return;
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(this.fragment._mActivity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(this.fragment._mActivity, "", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                // Concatenating with a string also turns a null obj into the text null instead of
                // throwing.
                Toast.makeText(this.fragment._mActivity, "" + msg.obj, Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
