/*
 * Runnable that holds a flag and, when run, passes it to the player's setVideoEnabled.
 */
package player;

import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class SetVideoEnabledTask implements Runnable {

    public final MediaPlayer player;
    public final boolean      enabled;

    public SetVideoEnabledTask(MediaPlayer player, boolean enabled) {
        this.player = player;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        player.setVideoEnabled(this.enabled);
    }
}
