/*
 * Applies a state carried by the task to the player's mPlayerState when run, and logs the result.
 */
package player;

import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.common.Logger;
import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class ChangeStateTask implements Runnable {

    public final MediaPlayer player;
    public final PlayerState  state;

    public ChangeStateTask(MediaPlayer player, PlayerState state) {
        this.player = player;
        this.state = state;
    }

    @Override
    public void run() {
        // destroyed and completed players keep their state
        if (this.player.mPlayerState != PlayerState.DESTROYED && this.player.mPlayerState != PlayerState.COMPLETED) {
            // The guard reads the state at run time, so once any path sets DESTROYED or COMPLETED,
            // later tasks of this kind change nothing.
            this.player.mPlayerState = this.state;
            Logger.i("QPlayer", "change state State: " + this.player.mPlayerState);
        }
    }
}
