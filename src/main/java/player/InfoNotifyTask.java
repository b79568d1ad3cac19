/*
 * Forwards player info codes to the info listener and turns some of them into other events. A
 * 10005 that follows a SeekCompleteTask fires the seek-complete listener. 701 starts a buffering
 * flag, and the next 10005 clears it and reports a 702 first. Raw 702 codes are dropped.
 */
package player;

import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.common.Logger;
import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class InfoNotifyTask implements Runnable {

    public final MediaPlayer player;
    public final int          what;
    public final int          arg1;
    public final Object       extra;

    public InfoNotifyTask(MediaPlayer player, int what, int arg1, Object extra) {
        this.player = player;
        this.what = what;
        this.arg1 = arg1;
        this.extra = extra;
    }

    @Override
    public void run() {
        // The lock is this task object, not the player.
        synchronized (this) {
            // 10005 after an inner seek completion reports the seek as complete
            if (this.what == 10005) {
                // Fires once per seek: it needs mIsReadyToSeek false and mIsInnerSeekComplete
                // true, then resets both. This listener is not gated on DESTROYED.
                if (!this.player.mIsReadyToSeek && this.player.mIsInnerSeekComplete) {
                    this.player.mIsReadyToSeek = true;
                    this.player.mIsInnerSeekComplete = false;
                    Logger.i("QPlayer", "seekcomplete");
                    if (this.player.mOnSeekCompleteListener != null) {
                        this.player.mOnSeekCompleteListener.onSeekComplete();
                    }
                }
            }

            if (this.what == 701) {
                this.player.mIsBufferringStart = true;
            }

            // A raw 702 returns before any listener call, so listeners only see the 702 built
            // below.
            if (this.what == 702) {
                return;
            }

            // 10005 while buffering is reported as 702 first
            if (this.what == 10005 && this.player.mIsBufferringStart) {
                if (this.player.mOnInfoListener != null && this.player.mPlayerState != PlayerState.DESTROYED) {
                    Logger.i("QPlayer", "onInfo: " +
                            this.what + ", " + this.arg1 + ", " + this.extra);
                    this.player.mIsBufferringStart = false;
                    this.player.mOnInfoListener.onInfo(702, 0, 0);
                }
            }

            if (this.player.mOnInfoListener != null && this.player.mPlayerState != PlayerState.DESTROYED) {
                Logger.i("QPlayer", "onInfo: " +
                        this.what + ", " + this.arg1 + ", " + this.extra);
                this.player.mOnInfoListener.onInfo(this.what, this.arg1, this.extra);
            }
        }
    }
}
