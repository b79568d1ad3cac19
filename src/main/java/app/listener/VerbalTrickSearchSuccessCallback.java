/*
 * Success callback for the search fragment. It reads the reply's data object and stores its words
 * value as categoryType and its switch value as wordType.
 */
package app.listener;

import app.net.SuccessCallback;
import app.json.JsonBuilder;
import app.json.JsonNode;

import com.quarato.loveassistant.fragment.VerbalTrickSearchFourFragment;

public class VerbalTrickSearchSuccessCallback implements SuccessCallback {

    public final VerbalTrickSearchFourFragment fragment;

    public VerbalTrickSearchSuccessCallback(VerbalTrickSearchFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String resultString) {
        JsonNode rootNode = new JsonBuilder().parse(resultString).asObject().getObject("data");
        fragment.categoryType = rootNode.get("words").asString();
        fragment.wordType = rootNode.get("switch").asString();

        // The rights list is requested only for the pair words 0 and switch 1. Any other pair just
        // updates the two fields, which the click handler reads later.
        if (fragment.categoryType.equals("0") && fragment.wordType.equals("1")) {
            fragment.requestRightsList();
        }
    }
}
