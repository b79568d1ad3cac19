/*
 * Calls the player's completion listener when the Runnable runs.
 */
package player;

import com.pili.pldroid.player.PlayerState;
import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class CompletionNotifyTask implements Runnable {

    public final MediaPlayer player;

    public CompletionNotifyTask(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        // The state is checked at run time, so a player destroyed before this runs gets no
        // callback.
        if (this.player.mOnCompletionListener != null &&
                this.player.mPlayerState != PlayerState.DESTROYED) {
            this.player.mOnCompletionListener.onCompletion();
        }
    }
}
