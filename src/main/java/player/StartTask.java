/*
 * Runnable that calls the player's start when run.
 */
package player;

import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class StartTask implements Runnable {

    public final MediaPlayer player;

    public StartTask(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        this.player.start();
    }
}
