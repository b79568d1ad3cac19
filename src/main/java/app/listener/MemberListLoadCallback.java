/*
 * Replaces the open-member fragment's rights list with the server's list when the code is 200. It
 * preselects the first entry's id, price and title, then resets the adapter selection and redraws.
 */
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
            // Removing the list from itself empties it, so each response replaces the list rather
            // than appending to it.
            fragment.rights.removeAll(fragment.rights);
            fragment.rights.addAll(memberListBean.data);
            // With an empty list the payment id, price and title keep their previous values.
            if (fragment.rights.size() > 0) {
                fragment.paymentId = fragment.rights
                        .get(0).id;
                fragment.price = fragment.rights.get(0)
                        .price;
                // These first-entry defaults stay until MemberItemClickListener replaces them on a
                // tap.
                fragment.titleText.setText(fragment.rightsAdapter.getData().get(0).content);
            }
            // initSelection runs after the new data is in place and before notify, so the redraw
            // shows the reset selection.
            fragment.rightsAdapter.initSelection();
            fragment.rightsAdapter.notifyDataSetChanged();
        }
    }
}
