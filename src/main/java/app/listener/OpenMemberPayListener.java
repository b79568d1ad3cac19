/*
 * Receives the outcome of a PayManager payment started by OpenMemberRequestListener and reaches
 * the fragment through that listener's o field. Success shows a toast and opens the activation
 * dialog with argument 2. Failure logs the message and toasts it with duration 500, falling back
 * to fixed text when the message is null or empty.
 */
package app.listener;

import android.text.TextUtils;
import android.util.Log;

import app.pay.PayManager;
import toast.ToastUtils;
import com.quarato.loveassistant.fragment.OpenMemberFragment;

/**
 * 支付结果回调
 */
public class OpenMemberPayListener implements PayManager.PayCallback {

    public final OpenMemberRequestListener o;

    public OpenMemberPayListener(OpenMemberRequestListener member) {

        this.o = member;

    }

    @Override
    public void onSuccess() {
        ToastUtils.show(o.o._mActivity,"");
        o.o.showActivationDialog(2);
    }

    @Override
    public void onFailed(String errMessage) {
        Log.e("wxpay--->", "wxpay-onfailed：" + errMessage);
        if(!TextUtils.isEmpty(errMessage)){
            ToastUtils.showWithDuration(o.o._mActivity, errMessage, 500);
        }else{
            ToastUtils.showWithDuration(o.o._mActivity,"",500);

        }
    }

}
