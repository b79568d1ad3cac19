/*
 * Holds a URL and a header map and applies them with setDataSource when run.
 */
package player;

import com.qiniu.qplayer.mediaEngine.MediaPlayer;

import java.util.Map;

public class SetDataSourceTask implements Runnable {

    public final MediaPlayer player;
    public final String       url;
    @SuppressWarnings("rawtypes")
    public final Map          headers;

    @SuppressWarnings("rawtypes")
    public SetDataSourceTask(MediaPlayer player, String url, Map headers) {
        this.player = player;
        this.url = url;
        this.headers = headers;
    }

    @Override
    public void run() {
        // The third argument is always false for this task, and the raw map goes to the player
        // exactly as it was given.
        this.player.setDataSource(this.url, this.headers, false);
    }
}
