/*
 * Closes PayFourFragment once the payment dialog is answered. Both confirm and cancel set fragment
 * result 200 with an empty Bundle and pop the fragment. Confirm also shows a toast and sends
 * tracking events for the productId passed in, kept as orderInfo, and for the fragment's orderNo.
 */
package app.listener;

import android.os.Bundle;

import com.quarato.loveassistant.fragment.PayFourFragment;

import toast.ToastUtils;
import app.ui.dialog.InputDialog;
import app.util.AppUtils;

public class PayFinishCallback implements InputDialog.InputCallback {
    public final PayFourFragment fragment;
    public final String orderInfo;

    public PayFinishCallback(PayFourFragment fragment, String productId) {
        this.fragment = fragment;
        this.orderInfo = productId;
    }

    @Override
    public void onInput(String value) {
        AppUtils.trackEvent(this.orderInfo);
        ToastUtils.showMessage(this.fragment.getActivity(), "");
        // In both paths setFragmentResult comes before pop, so the result is recorded before the
        // fragment leaves the stack.
        this.fragment.setFragmentResult(200, new Bundle());
        AppUtils.trackEvent(this.fragment.orderNo);
        this.fragment.pop();
    }

    @Override
    public void onCancel() {
        this.fragment.setFragmentResult(200, new Bundle());
        this.fragment.pop();
    }
}
