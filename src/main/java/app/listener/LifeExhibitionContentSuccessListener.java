/*
 * Appends one page of life-exhibition content from a JSON response to the fragment's surfaces list
 * and redraws the list.
 */
package app.listener;

import android.util.Log;

import app.net.SuccessCallback;
import app.json.JsonParser;

import com.quarato.loveassistant.fragment.LifeExhibitionContentFragment;
import com.quarato.loveassistant.model.SurfaceContentBean;

public class LifeExhibitionContentSuccessListener implements SuccessCallback {
    private final LifeExhibitionContentFragment fragment;

    public LifeExhibitionContentSuccessListener(LifeExhibitionContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // Logs the raw response body at error level under the tag "response".
        Log.e("response", response);
        SurfaceContentBean surfaceContentBean = new JsonParser<SurfaceContentBean>().fromJson(response, SurfaceContentBean.class);
        // A response that doesn't parse adds nothing, yet the adapter is still notified below.
        // Items are appended and never replaced, so earlier pages remain.
        if (surfaceContentBean != null) {
            fragment.surfaces.addAll(surfaceContentBean.data);
        }

        fragment.adapter.notifyDataSetChanged();
    }
}
