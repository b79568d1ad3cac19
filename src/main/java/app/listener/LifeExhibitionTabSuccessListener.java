/*
 * Handles the category response for the life-exhibition home screen. A parsed TabClassifyBean with
 * code 200 fills the left container with a menu built from all categories and the content
 * container with the page for the first category. A parsed reply with any other code shows the
 * server message as a toast, and a null parse result does nothing.
 */
package app.listener;

import app.net.SuccessCallback;
import app.json.JsonParser;
import toast.ToastUtils;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.LifeExhibitionContentFragment;
import com.quarato.loveassistant.fragment.LifeExhibitionHomeFragment;
import com.quarato.loveassistant.fragment.LifeExhibitionMenuFragment;
import com.quarato.loveassistant.model.TabClassifyBean;

public class LifeExhibitionTabSuccessListener implements SuccessCallback {
    private final LifeExhibitionHomeFragment fragment;

    public LifeExhibitionTabSuccessListener(LifeExhibitionHomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        TabClassifyBean classifyBean = new JsonParser<TabClassifyBean>().fromJson(response, TabClassifyBean.class);
        if (classifyBean != null && classifyBean.code == 200) {
            LifeExhibitionMenuFragment menuFragment = LifeExhibitionMenuFragment.newInstance(classifyBean);
            fragment.loadRootFragment(R.id.fl_left, menuFragment);
            // Relies on a 200 reply containing at least one category; the first category's id
            // selects the initial content page.
            fragment.loadRootFragment(R.id.fl_content, LifeExhibitionContentFragment.newInstance(classifyBean.data.get(0).id));
        } else if (classifyBean != null) {
            String msg = classifyBean.message;
            ToastUtils.show(fragment.activity, msg);
        }
    }
}
