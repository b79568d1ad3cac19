/*
 * Starts the shared MainApplication.mediaPlayer as soon as it reports being prepared, then labels
 * the button "暂停" so the next tap in MP3PlayClickListener pauses it.
 */
package listener;

import com.pili.pldroid.player.PLOnPreparedListener;
import com.quarato.loveassistant.MainApplication;
import com.quarato.loveassistant.video.MP3PlayFourFragment;

/**
 * 音频准备好了就开始播放
 */
public class MP3PreparedListener implements PLOnPreparedListener {

    public final MP3PlayFourFragment fragment;

    public MP3PreparedListener(MP3PlayFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(int preparedTime) {
        MainApplication.mediaPlayer.start();
        fragment.playButton.setText("暂停");
    }
}
