/*
 * Runnable that calls the player's stop when run.
 */
package player;

import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class StopTask implements Runnable {

    public final MediaPlayer player;

    public StopTask(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        this.player.stop();
    }
}
