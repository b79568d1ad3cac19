package app.listener;

import android.util.Log;

import app.net.SuccessCallback;
import app.json.JsonParser;

import com.quarato.loveassistant.fragment.CoupleAvatarContentFourFragment;
import com.quarato.loveassistant.model.AvatarBean;

/**
 * Appends the avatars from the response and refreshes the list.
 */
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
        // There is no null or code check here, so a response that fails to parse makes this line
        // fail.
        fragment.avatars.addAll(baseBean.data);
        fragment.adapter.notifyDataSetChanged();
    }
}
