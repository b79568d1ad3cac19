package com.pili.pldroid.player;

import android.content.Context;
import android.view.Surface;

import com.qiniu.qplayer.mediaEngine.MediaPlayer;

import player.PauseTask;
import player.PrepareAsyncTask;
import player.SeekToTask;
import player.SetDataSourceTask;
import player.SetSurfaceTask;
import player.StartTask;
import player.StopTask;

/**
 * Stand-in for PLDroidPlayer's PLMediaPlayer (not served by any registry here), over the silent
 * engine com.qiniu.qplayer.mediaEngine.MediaPlayer: no sound, no picture, but the state, the
 * position and the callbacks of a player. Each command posts the app's player/ task to
 * the engine's handler thread, so it takes effect shortly after the call returns; the getters
 * read the engine at once. Listeners are called on the main thread.
 */
public class PLMediaPlayer {

    private final MediaPlayer mEngine;

    public PLMediaPlayer(Context context) {
        mEngine = new MediaPlayer(context, new AVOptions());
    }

    public void setDataSource(String path) {
        post(new SetDataSourceTask(mEngine, path, null));
    }

    /** Prepares the source; the prepared listener hears when it is ready. */
    public void prepareAsync() {
        post(new PrepareAsyncTask(mEngine));
    }

    public void start() {
        post(new StartTask(mEngine));
    }

    public void pause() {
        post(new PauseTask(mEngine));
    }

    public void stop() {
        post(new StopTask(mEngine));
    }

    /** The seek-complete listener hears when the position is reached. */
    public void seekTo(long msec) {
        post(new SeekToTask(mEngine, (int) msec));
    }

    public void setSurface(Surface surface) {
        post(new SetSurfaceTask(mEngine, surface));
    }

    public long getCurrentPosition() {
        return mEngine.getCurrentPosition();
    }

    /** The engine's fixed MediaPlayer.DURATION_MS once prepared, 0 before. */
    public long getDuration() {
        return mEngine.getDuration();
    }

    public boolean isPlaying() {
        return mEngine.mPlayerState == PlayerState.PLAYING;
    }

    public PlayerState getPlayerState() {
        return mEngine.mPlayerState;
    }

    /** Ends the player at once; it cannot be used again. */
    public void release() {
        mEngine.release();
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        mEngine.mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        mEngine.mOnCompletionListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        mEngine.mOnErrorListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        mEngine.mOnInfoListener = listener;
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener listener) {
        mEngine.mOnSeekCompleteListener = listener;
    }

    private void post(Runnable task) {
        mEngine.mEngineHandler.post(task);
    }
}
