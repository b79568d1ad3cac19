/*
 * Runnable that holds a speed and, when run, passes it to the player's setPlaySpeed.
 */
package player;

import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class SetPlaySpeedTask implements Runnable {

    public final MediaPlayer player;
    public final int          speed;

    public SetPlaySpeedTask(MediaPlayer player, int speed) {
        this.player = player;
        this.speed = speed;
    }

    @Override
    public void run() {
        player.setPlaySpeed(this.speed);
    }
}
