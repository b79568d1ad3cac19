/*
 * Handles the category response for the couple-avatar screen. The JSON is parsed into a
 * TabClassifyBean. On code 200 the fragment loads a menu into its left container and a content
 * page for the first category into its content container. Any other code shows the server message
 * as a toast, and a response that doesn't parse (null) is ignored.
 */
package app.listener;

import app.net.SuccessCallback;
import app.json.JsonParser;
import toast.ToastUtils;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.CoupleAvatarContentFourFragment;
import com.quarato.loveassistant.fragment.CoupleAvatarFourFragment;
import com.quarato.loveassistant.fragment.CoupleAvatarMenuFourFragment;
import com.quarato.loveassistant.model.TabClassifyBean;

public class CoupleAvatarTabSuccessListener implements SuccessCallback {
    private final CoupleAvatarFourFragment fragment;

    public CoupleAvatarTabSuccessListener(CoupleAvatarFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        TabClassifyBean classifyBean = new JsonParser<TabClassifyBean>().fromJson(response, TabClassifyBean.class);
        if (classifyBean != null && classifyBean.code == 200) {
            CoupleAvatarMenuFourFragment menuFragment = CoupleAvatarMenuFourFragment.newInstance(classifyBean);
            fragment.loadRootFragment(R.id.fl_left, menuFragment);
            // Assumes that a 200 reply holds at least one category, because data.get(0) supplies
            // the id of the first content page.
            fragment.loadRootFragment(R.id.fl_content, CoupleAvatarContentFourFragment.newInstance(classifyBean.data.get(0).id));
        } else if (classifyBean != null) {
            String msg = classifyBean.message;
            ToastUtils.show(fragment.activity, msg);
        }
    }

}
