/*
 * Turns the verbal-trick home response into the fragment's multi-type row list. On success it
 * appends one banner row, one spacer row and one title row, then one category row per category,
 * and refreshes the adapter. A failed or unparseable response changes nothing.
 */
package app.listener;

import com.quarato.loveassistant.fragment.VerbalTrickFragment;
import com.quarato.loveassistant.model.VerbalTrickItemBean;
import com.quarato.loveassistant.model.VerbalTrickPageBean;
import app.net.SuccessCallback;
import app.json.JsonParser;

public class VerbalTrickPageResponseListener implements SuccessCallback {
    public final VerbalTrickFragment fragment;

    public VerbalTrickPageResponseListener(VerbalTrickFragment f) {
        this.fragment = f;
    }

    @Override
    public void onSuccess(String result) {
        JsonParser<VerbalTrickPageBean> jsonParser = new JsonParser();
        VerbalTrickPageBean verbalTrickPageBean = jsonParser.parse(result, VerbalTrickPageBean.class);
        if (verbalTrickPageBean != null && verbalTrickPageBean.code == 200) {
            VerbalTrickItemBean banners = new VerbalTrickItemBean();
            // ViewType values used here: 1 for the banner row, 4 for the spacer, 2 for the title
            // and 3 for each category; rows are added in that order.
            banners.ViewType = 1;
            banners.bannerList = verbalTrickPageBean.data.banners;
            fragment.items.add(banners);
            VerbalTrickItemBean space = new VerbalTrickItemBean();
            space.ViewType = 4;
            fragment.items.add(space);
            VerbalTrickItemBean title = new VerbalTrickItemBean();
            title.ViewType = 2;
            fragment.items.add(title);
            // Rows are appended to existing ones, not swapped in; for example, three categories
            // add six rows in total.
            for (int i = 0; i < verbalTrickPageBean.data.categorys.size(); i++) {
                VerbalTrickItemBean titleCategory = new VerbalTrickItemBean();
                titleCategory.ViewType = 3;
                titleCategory.verbalTrickCategorys = verbalTrickPageBean.data.categorys.get(i);
                fragment.items.add(titleCategory);
            }
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
