/*
 * Runnable that calls the player's getRtmpAudioTimestamp and discards any result.
 */
package player;

import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class RtmpAudioTimestampTask implements Runnable {

    public final MediaPlayer player;

    public RtmpAudioTimestampTask(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.getRtmpAudioTimestamp();
    }
}
