/*
 * Ends an order flow once the input dialog closes. Confirming calls AppUtils.resetOrder with the
 * stored order number, then clearOrder, and shows a toast; the entered text is not used. Both
 * confirm and cancel then ask OpenMemberFragment to query the payment result.
 */
package app.listener;

import app.ui.dialog.InputDialog;
import app.util.AppUtils;
import toast.ToastUtils;
import com.quarato.loveassistant.fragment.OpenMemberFragment;

public class OpenMemberDialogCallback implements InputDialog.InputCallback {

    public final OpenMemberFragment o;
    public final String orderNo;

    public OpenMemberDialogCallback(OpenMemberFragment openmember, String orderNum) {

        this.o = openmember;
        this.orderNo = orderNum;

    }

    @Override
    public void onInput(String text) {
        AppUtils.resetOrder(this.orderNo);

        AppUtils.clearOrder(o._mActivity);

        ToastUtils.show(o.getActivity(), "");

        //支付结果查询
        o.checkPayResult();
    }

    @Override
    public void onCancel() {
        o.checkPayResult();
    }
}
