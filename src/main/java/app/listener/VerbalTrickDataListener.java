/*
 * Reads words and switch from the reply's data object into the fragment's wordType and
 * categoryType, which VerbalTrickChildClickListener2 checks later. When words is "0" and switch is
 * "1" it also requests the rights list. In every case it then requests page 1 of the word list
 * with the current word and categoryId.
 */
package app.listener;

import app.json.JsonBuilder;
import app.json.JsonMap;
import app.net.SuccessCallback;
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

        o.wordType = jsonNode.get("words").asString();
        o.categoryType = jsonNode.get("switch").asString();

        if(o.wordType.equals("0") && o.categoryType.equals("1")) {
            //请求会员接口
            o.requestRightsList();
        }
        o.requestWordList(1, o.word, o.categoryId);
    }

}
