/*
 * Toggles the shared player in MainApplication.mediaPlayer, deciding from its own isPlaying state
 * rather than any flag on the fragment. The label is then set to the action the next tap will
 * take.
 */
package listener;

import android.view.View;

import com.quarato.loveassistant.MainApplication;
import com.quarato.loveassistant.video.MP3PlayFourFragment;

/**
 * 播放/暂停按钮：在播就暂停，否则（暂停了或播完了）接着播
 */
public class MP3PlayClickListener implements View.OnClickListener {

    public final MP3PlayFourFragment fragment;

    public MP3PlayClickListener(MP3PlayFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (MainApplication.mediaPlayer.isPlaying()) {
            MainApplication.mediaPlayer.pause();
            fragment.playButton.setText("播放");
        } else {
            MainApplication.mediaPlayer.start();
            fragment.playButton.setText("暂停");
        }
    }
}
