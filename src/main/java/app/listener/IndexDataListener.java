package app.listener;

import app.callback.SuccessCallback;
import app.json.JsonBuilder;
import app.json.JsonMap;
import com.quarato.loveassistant.fragment.IndexFourFragment;

/**
 * 加载通过switch判断首页展示方式
 */

public class IndexDataListener implements SuccessCallback {

    public final IndexFourFragment index;

    public IndexDataListener(IndexFourFragment idx) {

        this.index = idx;

    }

    @Override
    public void onSuccess(String result) {
        //首页话术
        JsonMap jsonNode = new JsonBuilder().parse(result).asObject().getObject("data");

        IndexFourFragment.setTabId(index, jsonNode.get("words").asString());
        IndexFourFragment.setClassifyId(index, jsonNode.get("switch").asString());

        if(IndexFourFragment.getTabId(index).equals("0") && IndexFourFragment.getClassifyId(index).equals("1")) {
            IndexFourFragment.loadWordsListFor(index);
        }
    }
}
