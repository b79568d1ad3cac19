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
    public void onError(String info) {
        if (!TextUtils.isEmpty(info)) {
            ToastUtils.showText(this.parent.fragment._mActivity, info, 500);
        } else {
            ToastUtils.showText(this.parent.fragment._mActivity, "", 500);
        }
    }

    @Override
    public void onSuccess() {
        ToastUtils.showShort(this.parent.fragment._mActivity, "");
        this.parent.fragment.handlePaySuccess();
    }
}
