package app.listener;

import http.SuccessCallback;
import json.JsonBuilder;
import json.JsonNode;

import com.quarato.loveassistant.fragment.VerbalTrickSearchFourFragment;

/**
 * Reads the "words" and "switch" flags from the data object of the search config response.
 */
public class VerbalTrickSearchSuccessCallback implements SuccessCallback {

    public final VerbalTrickSearchFourFragment fragment;

    public VerbalTrickSearchSuccessCallback(VerbalTrickSearchFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String resultString) {
        // A missing "data" object, or a missing "words" or "switch" key, makes these chained reads
        // fail.
        JsonNode rootNode = new JsonBuilder().parse(resultString).asObject().getObject("data");
        VerbalTrickSearchFourFragment.setCategoryType(fragment, rootNode.get("words").asString());
        VerbalTrickSearchFourFragment.setWordType(fragment, rootNode.get("switch").asString());

        // The rights list is requested only when words is "0" and switch is "1".
        if (VerbalTrickSearchFourFragment.getCategoryType(fragment).equals("0") && VerbalTrickSearchFourFragment.getWordType(fragment).equals("1")) {
            VerbalTrickSearchFourFragment.invokeRightsList(fragment);
        }
    }
}
