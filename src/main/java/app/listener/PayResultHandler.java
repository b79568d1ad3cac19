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
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 9000: paid, 8000: still being confirmed
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(PayFourFragment.getSuccessContext(this.fragment), "", Toast.LENGTH_SHORT).show();
                    PayFourFragment.handlePaySuccess(this.fragment);
                    return;
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(PayFourFragment.getPendingContext(this.fragment), "支付结果确认中", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(PayFourFragment.getFailedContext(this.fragment), "", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                Toast.makeText(PayFourFragment.getMessageContext(this.fragment), "" + msg.obj, Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
