/*
 * Runnable that holds a volume and, when run, passes it to the player's setVolume.
 */
package player;

import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class SetVolumeTask implements Runnable {

    public final MediaPlayer player;
    public final float        volume;

    public SetVolumeTask(MediaPlayer player, float volume) {
        this.player = player;
        this.volume = volume;
    }

    @Override
    public void run() {
        player.setVolume(this.volume);
    }
}
