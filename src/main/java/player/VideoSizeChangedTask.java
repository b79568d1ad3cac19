/*
 * Passes a width and height carried by the task to the player's video-size listener when run.
 */
package player;

import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class VideoSizeChangedTask implements Runnable {

    public final MediaPlayer player;
    public final int          width;
    public final int          height;

    public VideoSizeChangedTask(MediaPlayer player, int width, int height) {
        this.player = player;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // There is no DESTROYED check here, so the listener is still called after the player is
        // destroyed.
        if (this.player.mOnVideoSizeChangedListener != null) {
            this.player.mOnVideoSizeChangedListener.onVideoSizeChanged(this.width, this.height);
        }
    }
}
