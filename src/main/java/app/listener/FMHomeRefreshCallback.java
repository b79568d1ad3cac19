/*
 * Rebuilds the FM home list from a fresh home-page reply. The parsed page is stored on the
 * fragment first, and the refresh spinner is then stopped whether or not the reply is usable. Only
 * a code of 200 clears and refills the item list, after which the adapter is told once to redraw.
 */
package app.listener;

import com.quarato.loveassistant.fragment.FMHomeFragment;
import com.quarato.loveassistant.model.FMHomeItemBean;
import com.quarato.loveassistant.model.HomePageBean;

import app.net.SuccessCallback;
import app.json.JsonParser;

public class FMHomeRefreshCallback implements SuccessCallback {

    private final FMHomeFragment fragment;

    public FMHomeRefreshCallback(FMHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String msg) {
        // Whatever the parser returns, null included, replaces the stored page, so the checks
        // below read the new value.
        FMHomeFragment.setHomePage(fragment, new JsonParser<HomePageBean>().fromJson(msg, HomePageBean.class));
        if (FMHomeFragment.getRefreshLayout(fragment) != null)  {
            FMHomeFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        if (FMHomeFragment.getHomePage(fragment) != null && FMHomeFragment.getHomePage(fragment).code == 200) {
            // Clearing happens only on success, so a failed refresh leaves the old rows on screen.
            FMHomeFragment.getItems(fragment).clear();

            // Rows are built in a fixed order: a kind 1 banner row always comes first, then a kind
            // 2 featured row if there are any featured FMs, then one kind 3 row per type.
            FMHomeItemBean item1 = new FMHomeItemBean(1);
            item1.bannerList = FMHomeFragment.getHomePage(fragment).data.banners;
            FMHomeFragment.getItems(fragment).add(item1);

            if (FMHomeFragment.getHomePage(fragment).data.excellenceFms != null && FMHomeFragment.getHomePage(fragment).data.excellenceFms.size() > 0) {
                FMHomeItemBean item2 = new FMHomeItemBean(2);
                item2.fmItemBeans = FMHomeFragment.getHomePage(fragment).data.excellenceFms;
                FMHomeFragment.getItems(fragment).add(item2);
            }

            if (FMHomeFragment.getHomePage(fragment).data.types != null && FMHomeFragment.getHomePage(fragment).data.types.size() > 0) {
                for (int i= 0 ;i<FMHomeFragment.getHomePage(fragment).data.types.size();i++){
                    // A type is skipped when it is null or holds no FMs; e.g. three types holding
                    // 2, 0 and 5 FMs give two type rows.
                    if (FMHomeFragment.getHomePage(fragment).data.types.get(i) != null && FMHomeFragment.getHomePage(fragment).data.types.get(i).fms.size()>0) {
                        FMHomeItemBean item3 = new FMHomeItemBean(3);
                        item3.fmTypesBean = FMHomeFragment.getHomePage(fragment).data.types.get(i);
                        FMHomeFragment.getItems(fragment).add(item3);
                    }
                }
            }

            // One full redraw covers every row, because the whole list was replaced.
            FMHomeFragment.getAdapter(fragment).notifyDataSetChanged();
        }
    }
}
