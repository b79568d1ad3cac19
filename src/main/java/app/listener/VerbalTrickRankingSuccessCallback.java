/*
 * Success callback for the ranking list. It reads the reply's data object and stores its words
 * value as categoryType and its switch value as wordType. The rights list is requested only when
 * these are 0 and 1.
 */
package app.listener;

import app.net.SuccessCallback;
import app.json.JsonBuilder;
import app.json.JsonNode;

import com.quarato.loveassistant.fragment.VerbalTrickRankingFourList;

public class VerbalTrickRankingSuccessCallback implements SuccessCallback {

    public final VerbalTrickRankingFourList list;

    public VerbalTrickRankingSuccessCallback(VerbalTrickRankingFourList list) {
        this.list = list;
    }

    @Override
    public void onSuccess(String resultString) {
        JsonNode rootNode = new JsonBuilder().parse(resultString).asObject().getObject("data");
        list.categoryType = rootNode.get("words").asString();
        list.wordType = rootNode.get("switch").asString();
        // categoryType set here decides the branch taken by the ranking click handlers: 0 shows
        // the member dialog, and any other value searches.
        if (list.categoryType.equals("0") && list.wordType.equals("1")) {
            list.requestRightsList();
        }
    }
}
