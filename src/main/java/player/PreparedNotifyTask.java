/*
 * Passes a value carried by the task to the player's prepared listener when run.
 */
package player;

import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class PreparedNotifyTask implements Runnable {

    public final MediaPlayer player;
    public final int          value;

    public PreparedNotifyTask(MediaPlayer player, int value) {
        this.player = player;
        this.value = value;
    }

    @Override
    public void run() {
        // Unlike the other notify tasks, this one has no DESTROYED check.
        if (this.player.mOnPreparedListener != null) {
            this.player.mOnPreparedListener.onPrepared(this.value);
        }
    }
}
