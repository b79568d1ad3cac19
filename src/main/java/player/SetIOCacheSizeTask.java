/*
 * Runnable that holds a size and, when run, passes it to the player's setIOCacheSize.
 */
package player;

import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class SetIOCacheSizeTask implements Runnable {

    public final MediaPlayer player;
    public final Long         size;

    public SetIOCacheSizeTask(MediaPlayer player, Long size) {
        this.player = player;
        this.size = size;
    }

    @Override
    public void run() {
        player.setIOCacheSize(this.size);
    }
}
