/*
 * Reads the FM detail reply through the generic JSON tree, not a bean. code is read with
 * asString() and compared with "200"; any other value toasts msg and stops, so nothing plays. On
 * success the title, author and cover fill the fragment's views first, and then play receives
 * audioUrl.
 */
package listener;

import com.quarato.loveassistant.video.MP3PlayFourFragment;

import app.json.JsonBuilder;
import app.json.JsonMap;
import app.json.JsonNode;
import app.net.SuccessCallback;
import imageloader.ImageLoader;
import toast.ToastUtils;

/**
 * FM 详情：显示封面、标题和作者，再播放它的音频 audioUrl
 */
public class MP3DetailCallback implements SuccessCallback {

    public final MP3PlayFourFragment fragment;

    public MP3DetailCallback(MP3PlayFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String msg) {
        JsonNode root = new JsonBuilder().parse(msg);
        if (!"200".equals(root.get("code").asString())) {
            ToastUtils.show(fragment.activity, root.get("msg").asString());
            return;
        }
        JsonMap data = root.asObject().getObject("data");
        fragment.titleText.setText(data.get("title").asString());
        fragment.authorText.setText(data.get("author").asString());
        ImageLoader.with(fragment.activity).load(data.get("bannerUrl").asString()).into(fragment.coverImage);
        fragment.play(data.get("audioUrl").asString());
    }
}
