/*
 * Handles the reply to a purchase request on OpenMemberFragment. On code 200 the returned data
 * string starts a payment chosen by the fragment's paymentType: 1 builds a PayManager whose
 * outcome goes to OpenMemberPayListener, 2 hands the data to runInBackground, and any other value
 * does nothing. Any other reply is passed to AppUtils.handleErrorCode and shows the server
 * message.
 */
package app.listener;

import app.net.SuccessCallback;
import app.json.JsonHelper;
import app.pay.PayManager;
import app.util.AppUtils;
import toast.ToastUtils;
import com.quarato.loveassistant.fragment.OpenMemberFragment;
import com.quarato.loveassistant.model.DataStringBean;

/**
 * 购买请求完成
 */
public class OpenMemberRequestListener implements SuccessCallback {

    public final OpenMemberFragment o;

    public OpenMemberRequestListener(OpenMemberFragment openmember) {

        this.o = openmember;

    }

    @Override
    public void onSuccess(String result) {
        //请求完成
        JsonHelper<DataStringBean> dataStringBeanJsonParser = new JsonHelper<>();
        DataStringBean dataStringBean = dataStringBeanJsonParser.fromJson(result, DataStringBean.class);
        if(dataStringBean != null && dataStringBean.code == 200) {

            if(o.paymentType == 1) {
                // Passing this listener lets OpenMemberPayListener reach the fragment through its
                // o field.
                PayManager payManager = new PayManager(o._mActivity,dataStringBean.data , new OpenMemberPayListener(this));
                payManager.pay();
            } else if(o.paymentType == 2) {
                o.runInBackground(dataStringBean.data);
            }

        }else{
            AppUtils.handleErrorCode(o, dataStringBean.code);
            ToastUtils.show(o._mActivity, dataStringBean.message);
        }
    }
}
