/*
 * Runnable that calls the player's pause when run.
 */
package player;

import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class PauseTask implements Runnable {

    public final MediaPlayer player;

    public PauseTask(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        this.player.pause();
    }
}
