/*
 * Handles the open-VIP dialog on the home fragment. Confirming opens the membership page.
 * Cancelling starts the payment page for the plan stored in memberInfo and waits for its result.
 */
package app.listener;

import com.quarato.loveassistant.fragment.OpenMemberFragment;
import com.quarato.loveassistant.fragment.PayFourFragment;
import com.quarato.loveassistant.fragment.VerbalTrickHomeFragment;
import app.ui.dialog.InputDialog;

/**
 * 开通VIP弹窗
 */
public class PayDialogCallback implements InputDialog.InputCallback {

    public final VerbalTrickHomeFragment fragment;

    public PayDialogCallback(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(String input) {
        // 跳转到开通VIP页面
        fragment._mActivity.start(OpenMemberFragment.newInstance());
    }

    /**
     * Request code 300 identifies the result coming back from this payment page. The price becomes
     * a string by concatenation, and the trailing 3 is passed through to PayFourFragment
     * unchanged.
     */
    @Override
    public void onCancel() {
        // 跳转到所需支付的页面,跳转到支付页进行支付
        fragment.startForResult(PayFourFragment.newInstance(fragment.memberInfo.id, "" +
                fragment.memberInfo.price, fragment.memberInfo.title, 3), 300);
    }
}
