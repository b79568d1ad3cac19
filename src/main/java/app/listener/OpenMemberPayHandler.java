/*
 * Delivers payment results to OpenMemberFragment on the thread whose looper this handler was
 * created on. Message what 1 carries the raw result string from OpenMemberPayRunnable, parsed with
 * PayResult: status 9000 is success and opens the activation dialog with argument 2, and 8000
 * shows a toast that the result is still being confirmed and starts a payment query. Any other
 * status only shows a toast, and what 2 shows msg.obj as text.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.alipay.PayResult;
import com.quarato.loveassistant.fragment.OpenMemberFragment;

/**
 * 支付结果处理
 */
public class OpenMemberPayHandler extends Handler {

    public final OpenMemberFragment o;

    public OpenMemberPayHandler(OpenMemberFragment memberFragment) {

        this.o = memberFragment;

    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                //支付宝支付
                PayResult payResult = new PayResult((String) msg.obj);

                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(o._mActivity, "",
                            Toast.LENGTH_SHORT).show();

                    o.showActivationDialog(2);
                } else {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(o._mActivity, "支付结果确认中",
                                Toast.LENGTH_SHORT).show();
                        o.checkPayResult();
                    } else {
                        Toast.makeText(o._mActivity, "",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2:
                Toast.makeText(o._mActivity, "" + msg.obj,
                        Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }

    }
}
