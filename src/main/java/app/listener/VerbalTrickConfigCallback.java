/*
 * Reads two flags from the data object of a config reply into the fragment. When words is "0" and
 * switch is "1", it asks the fragment to load the rights words.
 */
package app.listener;

import com.quarato.loveassistant.fragment.VerbalTrickFragment;

import app.json.JsonBuilder;
import app.json.JsonNode;
import app.net.SuccessCallback;

public class VerbalTrickConfigCallback implements SuccessCallback {

    private final VerbalTrickFragment fragment;

    public VerbalTrickConfigCallback(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String msg) {
        final JsonNode dataNode = new JsonBuilder().parse(msg).toNode().getNode("data");

        fragment.lockFlag = dataNode.get("words").asString();
        fragment.priceFlag = dataNode.get("switch").asString();

        // Both flags are kept and compared as strings, so the check matches only the exact text
        // "0" and "1".
        if (fragment.lockFlag.equals("0") && fragment.priceFlag.equals("1")) {
            fragment.loadRightsWords();
        }
    }
}
