package app.listener;

import com.quarato.loveassistant.fragment.PayFourFragment;
import com.quarato.loveassistant.model.DataStringBean;

import app.json.JsonParser;
import app.network.SuccessCallback;
import app.pay.PayManager;
import app.toast.ToastUtils;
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
            if (PayFourFragment.getPayType(this.fragment) == 1) {
                new PayManager(PayFourFragment.getPayContext(this.fragment), bean.data, new PayResultListener(this)).pay();
            } else if (PayFourFragment.getPayType(this.fragment) == 2) {
                PayFourFragment.startPay(this.fragment, bean.data);
            }
        }
        else {
            AppUtils.handleErrorCode(this.fragment, bean.code);
            ToastUtils.showMessage(PayFourFragment.getOrderErrorContext(this.fragment), bean.message);
        }
    }
}
