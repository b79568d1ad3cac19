/*
 * Marks that the player reported an inner seek completion.
 */
package player;

import com.pili.pldroid.player.common.Logger;
import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class SeekCompleteTask implements Runnable {

    public final MediaPlayer player;

    public SeekCompleteTask(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        Logger.i("QPlayer", "onSeekComplete");
        // No listener is called here. InfoNotifyTask fires onSeekComplete on the next 10005 if
        // mIsReadyToSeek is false.
        this.player.mIsInnerSeekComplete = true;
    }
}
