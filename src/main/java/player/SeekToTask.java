/*
 * Runnable that holds a position and, when run, calls the player's seekTo with it.
 */
package player;

import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class SeekToTask implements Runnable {

    public final MediaPlayer player;
    public final int          position;

    public SeekToTask(MediaPlayer player, int position) {
        this.player = player;
        this.position = position;
    }

    @Override
    public void run() {
        this.player.seekTo(this.position);
    }
}
