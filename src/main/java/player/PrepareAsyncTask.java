/*
 * Runnable that calls the player's prepareAsync when run.
 */
package player;

import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class PrepareAsyncTask implements Runnable {

    public final MediaPlayer player;

    public PrepareAsyncTask(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        this.player.prepareAsync();
    }
}
