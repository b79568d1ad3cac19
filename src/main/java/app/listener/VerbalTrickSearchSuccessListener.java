/*
 * Parses the search response as a MemberListBean. Only when the bean has code 200 and a non-empty
 * data list is the first member passed to showMemberInfo.
 */
package app.listener;

import app.net.SuccessCallback;
import app.json.JsonParser;

import com.quarato.loveassistant.fragment.VerbalTrickSearchFourFragment;
import com.quarato.loveassistant.model.MemberListBean;

public class VerbalTrickSearchSuccessListener implements SuccessCallback {
    private final VerbalTrickSearchFourFragment fragment;

    public VerbalTrickSearchSuccessListener(VerbalTrickSearchFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        MemberListBean memberListBean = new JsonParser<MemberListBean>().fromJson(response, MemberListBean.class);
        // A null parse result, any other code, or null or empty data ends the call without a toast
        // or any UI change.
        if (memberListBean != null && memberListBean.code == 200 && memberListBean.data != null && memberListBean.data.size() > 0) {
            fragment.showMemberInfo(memberListBean.data.get(0));
        }
    }
}
