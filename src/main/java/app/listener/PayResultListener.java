package app.listener;

import android.text.TextUtils;

import com.quarato.loveassistant.fragment.PayFourFragment;

import app.pay.PayManager;
import app.toast.ToastUtils;

public class PayResultListener implements PayManager.PayCallback {
    public final PayOrderCallback parent;

    public PayResultListener(PayOrderCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(String info) {
        if (!TextUtils.isEmpty(info)) {
            ToastUtils.showToast(PayFourFragment.getErrorContext(this.parent.fragment), info, 500);
        } else {
            ToastUtils.showToast(PayFourFragment.getEmptyErrorContext(this.parent.fragment), "", 500);
        }
    }

    @Override
    public void onSuccess() {
        ToastUtils.showMessage(PayFourFragment.getPaySuccessContext(this.parent.fragment), "");
        PayFourFragment.handlePaySuccess(this.parent.fragment);
    }
}
