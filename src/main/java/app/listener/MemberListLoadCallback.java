package app.listener;

import com.quarato.loveassistant.fragment.OpenMemberFragment;
import com.quarato.loveassistant.model.MemberListBean;
import app.net.SuccessCallback;
import app.json.JsonParser;

/**
 * 会员权益回调
 */
public class MemberListLoadCallback implements SuccessCallback {

    public final OpenMemberFragment fragment;

    public MemberListLoadCallback(OpenMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        MemberListBean memberListBean = new JsonParser<MemberListBean>().fromJson(response, MemberListBean.class);
        if (memberListBean != null && memberListBean.code == 200) {
            OpenMemberFragment.getRights(fragment).removeAll(OpenMemberFragment.getRights(fragment));
            OpenMemberFragment.getRights(fragment).addAll(memberListBean.data);
            if (OpenMemberFragment.getRights(fragment).size() > 0) {
                OpenMemberFragment.setPaymentId(fragment, OpenMemberFragment.getRights(fragment)
                        .get(0).id);
                OpenMemberFragment.setPrice(fragment, OpenMemberFragment.getRights(fragment).get(0)
                        .price);
                OpenMemberFragment.getTitleText(fragment).setText(OpenMemberFragment
                        .getRightsAdapter(fragment).getData().get(0).content);
            }
            OpenMemberFragment.getRightsAdapter(fragment).resetSelection();
            OpenMemberFragment.getRightsAdapter(fragment).notifyDataSetChanged();
        }
    }
}
