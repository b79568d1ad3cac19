/*
 * Copies the words and switch strings from the response's data object into the home fragment's
 * lockFlag and priceFlag. It then loads the rights words when lockFlag is 0 and priceFlag is 1.
 */
package app.listener;

import com.quarato.loveassistant.fragment.VerbalTrickHomeFragment;
import app.json.JsonNode;
import app.json.JsonBuilder;
import app.net.SuccessCallback;

/**
 * 获取配置信息的回调
 */
public class VerbalTrickConfigCallback2 implements SuccessCallback {

    public final VerbalTrickHomeFragment fragment;

    public VerbalTrickConfigCallback2(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // This parses the JSON directly rather than into a bean, so no code field is checked and
        // the data object is used as is.
        JsonNode data = new JsonBuilder().parse(response).asObject().getObject("data");
        fragment.lockFlag = data.get("words").asString();
        fragment.priceFlag = data.get("switch").asString();
        // The flags are compared as strings. For example, words "0" with switch "1" triggers
        // loadRightsWords; any other pair only stores the flags.
        if (fragment.lockFlag.equals("0") && fragment.priceFlag
                .equals("1")) {
            fragment.loadRightsWords();
        }
    }
}
