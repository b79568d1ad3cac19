/*
 * Handles an error code from the player when run. Code -4 resets the two seek flags that
 * InfoNotifyTask reads. Code -2003 rebuilds the native player and prepares it again instead of
 * reporting anything. Every other code, -4 included, goes to the error listener unless the player
 * is destroyed.
 */
package player;

import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.common.Logger;
import com.qiniu.qplayer.mediaEngine.MediaPlayer;

import java.lang.ref.WeakReference;

public class ErrorNotifyTask implements Runnable {

    public final MediaPlayer player;
    public final int          what;
    public final Object       extra;

    public ErrorNotifyTask(MediaPlayer player, int what, Object extra) {
        this.player = player;
        this.what = what;
        this.extra = extra;
    }

    @Override
    public void run() {
        Logger.e("QPlayer", "onError: " + this.what);

        if (this.what == -4) {
            // With mIsReadyToSeek true, the seek-complete branch in InfoNotifyTask cannot fire
            // until a new seek clears it. Execution then falls through to the listener below.
            this.player.mIsReadyToSeek = true;
            this.player.mIsInnerSeekComplete = false;
        }

        // hard decode failure: reinitialize the native player and prepare again
        if (this.what == -2003) {
            Logger.i("QPlayer", "Hard Decode failed" + " State: " + this.player.mPlayerState);
            if (this.player.mPlayerState != PlayerState.DESTROYED && this.player.mPlayerState != PlayerState.COMPLETED) {
                Logger.i("QPlayer", "uninit player");
                this.player.nativeUninit(this.player.mNativeContext);

                Logger.i("QPlayer", "reinit player");
                // The new native context replaces the old one. Stored AV options are applied to it
                // before prepareAsync, so the rebuilt player starts with the same settings.
                this.player.mNativeContext = this.player.nativeInit(new WeakReference<MediaPlayer>(this.player), this.player.mApkPath, 0, this.player.mEnableAnal);
                this.player.setAVOptions(this.player.mAVOptions);
                this.player.prepareAsync();
                Logger.i("QPlayer", "finish prepareAsync");
            }
            // This return happens even when the state guard skipped the rebuild, so the error
            // listener never receives -2003.
            return;
        }

        if (this.player.mOnErrorListener != null && this.player.mPlayerState != PlayerState.DESTROYED) {
            this.player.mOnErrorListener.onError(this.what, this.extra);
        }
    }
}
