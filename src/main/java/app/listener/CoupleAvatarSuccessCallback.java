/*
 * Success callback for the couple-avatar content fragment. It parses the response body into an
 * AvatarBean, appends its data items to the fragment's avatars list, and then tells the fragment's
 * adapter to redraw.
 */
package app.listener;

import android.util.Log;

import app.net.SuccessCallback;
import app.json.JsonParser;

import com.quarato.loveassistant.fragment.CoupleAvatarContentFourFragment;
import com.quarato.loveassistant.model.AvatarBean;

public class CoupleAvatarSuccessCallback implements SuccessCallback {

    public final CoupleAvatarContentFourFragment fragment;

    public CoupleAvatarSuccessCallback(CoupleAvatarContentFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String resultString) {
        Log.e("response", resultString);
        JsonParser<AvatarBean> parser = new JsonParser<>();
        AvatarBean baseBean = parser.parse(resultString, AvatarBean.class);
        // A response that fails to parse, or an error reply without data, adds nothing.
        if (baseBean != null && baseBean.data != null) {
            fragment.avatars.addAll(baseBean.data);
            // Items are appended rather than replacing earlier ones, so each successful call grows
            // the list by the size of data.
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
