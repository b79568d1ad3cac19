/*
 * Parses the membership plan response for the home fragment and keeps the first plan as its
 * memberInfo. PayDialogCallback later reads the id, price and title from this memberInfo.
 */
package app.listener;

import com.quarato.loveassistant.fragment.VerbalTrickHomeFragment;
import com.quarato.loveassistant.model.MemberListBean;
import app.net.SuccessCallback;
import app.json.JsonParser;

import java.util.List;

/**
 * 获取会员套餐的回调
 */
public class MemberListCallback implements SuccessCallback {

    public final VerbalTrickHomeFragment fragment;

    public MemberListCallback(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        MemberListBean memberListBean = new JsonParser<MemberListBean>().fromJson(response, MemberListBean
                .class);
        if (memberListBean != null && memberListBean.code == 200) {
            List<MemberListBean> rights = memberListBean.data;
            // A missing or empty list, or a non-200 code, leaves memberInfo unchanged.
            if (rights != null && rights.size() > 0) {
                fragment.memberInfo = memberListBean.data.get(0);
            }
        }
    }
}
