/*
 * Parses the member list reply and, when the code is 200 and the list has at least one entry,
 * stores only the first entry as IndexFourFragment's memberList. A failed parse, another code, or
 * a null or empty list leaves the previous memberList untouched.
 */
package app.listener;

import app.net.SuccessCallback;
import app.json.JsonHelper;
import com.quarato.loveassistant.fragment.IndexFourFragment;
import com.quarato.loveassistant.model.MemberListBean;

/**
 * 会员列表加载完成
 */

public class IndexMemberListener implements SuccessCallback {

    public final IndexFourFragment index;

    public IndexMemberListener(IndexFourFragment idx) {

        this.index = idx;

    }

    @Override
    public void onSuccess(String result) {
        JsonHelper<MemberListBean> memberListBeanJsonParser = new JsonHelper<>();
        MemberListBean infoBean = memberListBeanJsonParser.fromJson(result, MemberListBean.class);
        if(infoBean != null && infoBean.code == 200) {
            if(infoBean.data != null && infoBean.data.size() > 0) {
                index.memberList = infoBean.data.get(0);
            }
        }
    }
}
