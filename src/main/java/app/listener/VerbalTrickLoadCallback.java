/*
 * Builds the home fragment's list from the page response when the code is 200. It adds one banner
 * row, one title row and one row per category, then refreshes the adapter. Rows are appended to
 * the existing items, so each successful call adds a full new set.
 */
package app.listener;

import com.quarato.loveassistant.fragment.VerbalTrickHomeFragment;
import com.quarato.loveassistant.model.VerbalTrickItemBean;
import com.quarato.loveassistant.model.VerbalTrickPageBean;
import app.net.SuccessCallback;
import app.json.JsonParser;

public class VerbalTrickLoadCallback implements SuccessCallback {

    public final VerbalTrickHomeFragment fragment;

    public VerbalTrickLoadCallback(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        VerbalTrickPageBean verbalTrickPageBean = new JsonParser<VerbalTrickPageBean>().fromJson(response, VerbalTrickPageBean.class);
        if (verbalTrickPageBean != null && verbalTrickPageBean.code == 200) {
            VerbalTrickItemBean trickItemBean = new VerbalTrickItemBean();
            // ViewType 1 carries the banner list, 2 is a title row with no data, and 3 carries one
            // category.
            trickItemBean.ViewType = 1;
            trickItemBean.bannerList = verbalTrickPageBean.data.banners;
            fragment.items.add(trickItemBean);
            VerbalTrickItemBean title = new VerbalTrickItemBean();
            title.ViewType = 2;
            fragment.items.add(title);
            // With three categories the list gains five rows: the banner, the title and three
            // category rows.
            for (int i = 0; i < verbalTrickPageBean.data.categorys.size(); i++) {
                VerbalTrickItemBean trickItemBean2 = new VerbalTrickItemBean();
                trickItemBean2.ViewType = 3;
                trickItemBean2.verbalTrickCategorys = verbalTrickPageBean.data.categorys.get(i);
                fragment.items.add(trickItemBean2);
            }
            // Notification happens only on success, so a failed or unparsable response leaves the
            // list and adapter untouched.
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
