/*
 * Takes the create-order response for PayFourFragment: on code 200 the returned data becomes
 * orderNo, and payment starts through PayManager when payType is 1 or through fragment.startPay
 * when it is 2; any other code goes to AppUtils.handleErrorCode and a toast.
 */
package app.listener;

import com.quarato.loveassistant.fragment.PayFourFragment;
import com.quarato.loveassistant.model.DataStringBean;

import app.json.JsonParser;
import app.net.SuccessCallback;
import app.pay.PayManager;
import toast.ToastUtils;
import app.util.AppUtils;

public class PayOrderCallback implements SuccessCallback {
    public final PayFourFragment fragment;

    public PayOrderCallback(PayFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        DataStringBean bean = (DataStringBean) new JsonParser<>().fromJson(result, DataStringBean.class);
        if (bean != null && bean.code == 200) {
            this.fragment.orderNo = bean.data;
            // A payType other than 1 or 2 stores the order number but starts no payment.
            if (this.fragment.payType == 1) {
                // PayResultListener gets this callback as its parent so that it can reach the
                // fragment on success or failure.
                new PayManager(this.fragment._mActivity, bean.data, new PayResultListener(this)).pay();
            } else if (this.fragment.payType == 2) {
                this.fragment.startPay(bean.data);
            }
        }
        else {
            AppUtils.handleErrorCode(this.fragment, bean.code);
            ToastUtils.showMessage(this.fragment._mActivity, bean.message);
        }
    }
}
