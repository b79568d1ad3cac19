/*
 * Puts one fetched page of FMs into a type row on the FM home list and redraws only that row. The
 * position and typeId are captured when the request is made.
 */
package app.listener;

import com.quarato.loveassistant.fragment.FMHomeFragment;
import com.quarato.loveassistant.model.FMListBean;

import app.net.SuccessCallback;
import app.json.JsonParser;

public class FMTypeListCallback implements SuccessCallback {

    private final FMHomeFragment fragment;
    private final int position;
    private final String typeId;

    public FMTypeListCallback(FMHomeFragment fragment, int position, String typeId) {
        this.fragment = fragment;
        this.position = position;
        this.typeId = typeId;
    }

    @Override
    public void onSuccess(String msg) {
        final FMListBean listBean = new JsonParser<FMListBean>().fromJson(msg, FMListBean.class);
        if (listBean != null && listBean.data != null && listBean.data.size() > 0) {
            // The row at position may no longer hold the same type when the reply arrives; the id
            // check keeps these FMs out of another type's row.
            if (fragment.items.get(position).fmTypesBean.id.equals(typeId)) {
                fragment.items.get(position).fmTypesBean.fms = listBean.data;
            }
        } else {
            // An empty or unparsable reply resets the shared page counter to 1.
            FMHomeFragment.setPageNum(fragment, 1);
        }
        FMHomeFragment.getAdapter(fragment).notifyItemChanged(position);
    }

}
