/*
 * PayManager callback for orders started by PayOrderCallback: a failure toasts the given info, or
 * a fallback text when info is null or empty, with the argument 500, and a success toasts and
 * calls handlePaySuccess on the parent's fragment.
 */
package app.listener;

import android.text.TextUtils;

import com.quarato.loveassistant.fragment.PayFourFragment;

import app.pay.PayManager;
import toast.ToastUtils;

public class PayResultListener implements PayManager.PayCallback {
    public final PayOrderCallback parent;

    public PayResultListener(PayOrderCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailed(String info) {
        // TextUtils.isEmpty treats null and the empty string alike, so a null info never reaches
        // the toast.
        if (!TextUtils.isEmpty(info)) {
            ToastUtils.showToast(this.parent.fragment._mActivity, info, 500);
        } else {
            ToastUtils.showToast(this.parent.fragment._mActivity, "", 500);
        }
    }

    @Override
    public void onSuccess() {
        ToastUtils.showMessage(this.parent.fragment._mActivity, "");
        this.parent.fragment.handlePaySuccess();
    }
}
