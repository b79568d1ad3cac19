/*
 * Only resets the button label when the player reports completion; nothing is called on the
 * player, so the next tap goes through MP3PlayClickListener.
 */
package listener;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.quarato.loveassistant.video.MP3PlayFourFragment;

/**
 * 播完了：按钮回到“播放”，再点从头播
 */
public class MP3CompletionListener implements PLOnCompletionListener {

    public final MP3PlayFourFragment fragment;

    public MP3CompletionListener(MP3PlayFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion() {
        fragment.playButton.setText("播放");
    }
}
