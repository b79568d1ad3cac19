/*
 * Stores the first member record from a reply with code 200 on the fragment. Any other outcome,
 * including an empty or null list, leaves the earlier memberInfo as it was.
 */
package app.listener;

import com.quarato.loveassistant.fragment.VerbalTrickFragment;
import com.quarato.loveassistant.model.MemberListBean;

import app.net.SuccessCallback;
import app.json.JsonParser;

public class VerbalTrickMemberCallback implements SuccessCallback {

    private final VerbalTrickFragment fragment;

    public VerbalTrickMemberCallback(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String msg) {
        final MemberListBean memberListBean = new JsonParser<MemberListBean>().fromJson(msg, MemberListBean.class);

        if (memberListBean != null && memberListBean.code == 200) {
            if (memberListBean.data != null && memberListBean.data.size() > 0) {
                fragment.memberInfo = memberListBean.data.get(0);
            }
        }
    }

}
