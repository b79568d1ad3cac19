/*
 * Runnable that holds a player and a URL and, when run, passes that URL to the player's addCache.
 */
package player;

import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class AddCacheTask implements Runnable {

    public final MediaPlayer player;
    public final String       url;

    public AddCacheTask(MediaPlayer player, String url) {
        this.player = player;
        this.url = url;
    }

    @Override
    public void run() {
        player.addCache(this.url);
    }
}
