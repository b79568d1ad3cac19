/*
 * Runs an Alipay PayTask for the given order string using the fragment's activity. The result
 * string is then posted to the fragment's handler as message what 1, which OpenMemberPayHandler
 * parses.
 */
package app.listener;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.quarato.loveassistant.fragment.OpenMemberFragment;

public class OpenMemberPayRunnable implements Runnable {

    public final OpenMemberFragment o;
    public final String orderInfo;

    public OpenMemberPayRunnable(OpenMemberFragment parent, String order) {

        this.o = parent;
        this.orderInfo = order;

    }

    @Override
    public void run() {
        //支付宝
        PayTask alipay = new PayTask(o._mActivity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        o.handler.sendMessage(msg);
    }
}
