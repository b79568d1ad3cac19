/*
 * Parses the member list reply and, when the code is 200 and the list has at least one entry,
 * keeps only the first entry as the fragment's memberBean; any other outcome leaves memberBean
 * unchanged.
 */
package app.listener;

import app.net.SuccessCallback;
import app.json.JsonHelper;
import com.quarato.loveassistant.fragment.VerbalTrickListFragment;
import com.quarato.loveassistant.model.MemberListBean;

/**
 * 会员列表加载完成
 */

public class VerbalTrickMemberListener implements SuccessCallback {

    public final VerbalTrickListFragment o;

    public VerbalTrickMemberListener(VerbalTrickListFragment order) {

        this.o = order;

    }

    @Override
    public void onSuccess(String result) {
        JsonHelper<MemberListBean> memberListBeanJsonParser = new JsonHelper<>();
        MemberListBean infoBean = memberListBeanJsonParser.fromJson(result, MemberListBean.class);
        if(infoBean != null && infoBean.code == 200) {
            // data is checked for null before its size is read, so a missing list is skipped.
            if(infoBean.data != null && infoBean.data.size() > 0) {
                o.memberBean = infoBean.data.get(0);
            }
        }
    }

}
