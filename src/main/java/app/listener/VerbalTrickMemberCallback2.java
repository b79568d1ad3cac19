/*
 * Success callback for the ranking list. It parses the member reply and, when the code is 200 and
 * data holds at least one entry, stores the first entry as the list's memberBean.
 */
package app.listener;

import app.net.SuccessCallback;
import app.json.JsonParser;

import com.quarato.loveassistant.fragment.VerbalTrickRankingFourList;
import com.quarato.loveassistant.model.MemberListBean;

public class VerbalTrickMemberCallback2 implements SuccessCallback {

    public final VerbalTrickRankingFourList list;

    public VerbalTrickMemberCallback2(VerbalTrickRankingFourList list) {
        this.list = list;
    }

    @Override
    public void onSuccess(String resultString) {
        JsonParser<MemberListBean> parser = new JsonParser<>();
        MemberListBean baseBean = parser.parse(resultString, MemberListBean.class);
        // A missing or empty data list leaves memberBean as it was.
        if (baseBean != null && baseBean.code == 200 && baseBean.data != null && baseBean.data.size() > 0) {
            list.memberBean = (MemberListBean) baseBean.data.get(0);
        }
    }
}
