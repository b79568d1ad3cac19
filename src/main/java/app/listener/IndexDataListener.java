/*
 * Reads the reply's data object, stores its words value as the fragment's tabId and its switch
 * value as classifyId, and calls loadWordsList only when words is "0" and switch is "1"; both
 * checks compare strings.
 */
package app.listener;

import app.net.SuccessCallback;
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

        index.tabId = jsonNode.get("words").asString();
        index.classifyId = jsonNode.get("switch").asString();

        if(index.tabId.equals("0") && index.classifyId.equals("1")) {
            index.loadWordsList();
        }
    }
}
