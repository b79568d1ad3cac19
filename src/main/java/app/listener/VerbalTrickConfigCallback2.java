package app.listener;

import com.quarato.loveassistant.fragment.VerbalTrickHomeFragment;
import app.jsontree.JsonNode;
import app.jsontree.JsonBuilder;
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
        JsonNode data = new JsonBuilder().parse(response).asObject().getObject("data");
        VerbalTrickHomeFragment.setLockFlag(fragment, data.get("words").asString());
        VerbalTrickHomeFragment.setPriceFlag(fragment, data.get("switch").asString());
        if (VerbalTrickHomeFragment.getLockFlag(fragment).equals("0") && VerbalTrickHomeFragment.getPriceFlag(fragment)
                .equals("1")) {
            VerbalTrickHomeFragment.reloadWords(fragment);
        }
    }
}
