/*
 * Runnable that holds a player and a URL and, when run, passes that URL to the player's
 * addIOCache.
 */
package player;

import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class AddIOCacheTask implements Runnable {

    public final MediaPlayer player;
    public final String       url;

    public AddIOCacheTask(MediaPlayer player, String url) {
        this.player = player;
        this.url = url;
    }

    @Override
    public void run() {
        player.addIOCache(this.url);
    }
}
