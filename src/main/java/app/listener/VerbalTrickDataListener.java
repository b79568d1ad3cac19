package app.listener;

import app.json.JsonBuilder;
import app.json.JsonMap;
import app.callback.SuccessCallback;
import com.quarato.loveassistant.fragment.VerbalTrickListFragment;

/**
 * 加载话术页面通过switch判断展示方式
 */

public class VerbalTrickDataListener implements SuccessCallback {

    public final VerbalTrickListFragment o;

    public VerbalTrickDataListener(VerbalTrickListFragment order) {

        this.o = order;

    }

    @Override
    public void onSuccess(String result) {
        JsonMap jsonNode = new JsonBuilder().parse(result).asObject().getObject("data");

        VerbalTrickListFragment.setWordType(o,jsonNode.get("words").asString());
        VerbalTrickListFragment.setCategoryType(o,jsonNode.get("switch").asString());

        if(VerbalTrickListFragment.getWordType(o).equals("0") && VerbalTrickListFragment.getCategoryType(o).equals("1")) {
            //请求会员接口
            VerbalTrickListFragment.triggerRightsList(o);
        }
        VerbalTrickListFragment.invokeRequestWordList(o, 1, VerbalTrickListFragment.getWord(o), VerbalTrickListFragment.getCategoryId(o));
    }

}
