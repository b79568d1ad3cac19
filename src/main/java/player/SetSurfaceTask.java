/*
 * Runnable that holds a Surface and, when run, hands it to the player's setSurface.
 */
package player;

import android.view.Surface;

import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class SetSurfaceTask implements Runnable {

    public final MediaPlayer player;
    public final Surface      surface;

    public SetSurfaceTask(MediaPlayer player, Surface surface) {
        this.player = player;
        this.surface = surface;
    }

    @Override
    public void run() {
        this.player.setSurface(this.surface);
    }
}
