/*
 * Runnable that holds a player and a URL and, when run, passes that URL to the player's delCache.
 */
package player;

import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class DelCacheTask implements Runnable {

    public final MediaPlayer player;
    public final String       url;

    public DelCacheTask(MediaPlayer player, String url) {
        this.player = player;
        this.url = url;
    }

    @Override
    public void run() {
        player.delCache(this.url);
    }
}
