/*
 * Carries a buffering percentage to the player's buffering listener when the Runnable runs.
 */
package player;

import com.pili.pldroid.player.PlayerState;
import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class BufferingUpdateTask implements Runnable {

    public final MediaPlayer player;
    public final int          percent;

    public BufferingUpdateTask(MediaPlayer player, int percent) {
        this.player = player;
        this.percent = percent;
    }

    @Override
    public void run() {
        // Both the listener and the state are read when run() executes, not at construction, so a
        // player destroyed in the meantime gets no update.
        if (this.player.mOnBufferingUpdateListener != null &&
                this.player.mPlayerState != PlayerState.DESTROYED) {
            this.player.mOnBufferingUpdateListener.onBufferingUpdate(this.percent);
        }
    }
}
