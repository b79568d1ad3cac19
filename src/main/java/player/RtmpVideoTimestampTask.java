/*
 * Runnable that calls the player's getRtmpVideoTimestamp and discards any result.
 */
package player;

import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class RtmpVideoTimestampTask implements Runnable {

    public final MediaPlayer player;

    public RtmpVideoTimestampTask(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.getRtmpVideoTimestamp();
    }
}
