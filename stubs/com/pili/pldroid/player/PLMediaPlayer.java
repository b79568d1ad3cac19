package com.pili.pldroid.player;

import android.content.Context;
import android.view.Surface;

import com.qiniu.qplayer.mediaEngine.MediaPlayer;

import java.util.Map;

import player.AddCacheTask;
import player.AddIOCacheTask;
import player.DelCacheTask;
import player.DelIOCacheTask;
import player.PauseTask;
import player.PrepareAsyncTask;
import player.RtmpAudioTimestampTask;
import player.RtmpVideoTimestampTask;
import player.SeekToTask;
import player.SetDataSourceTask;
import player.SetIOCacheSizeTask;
import player.SetPlaySpeedTask;
import player.SetSurfaceTask;
import player.SetVideoEnabledTask;
import player.SetVolumeTask;
import player.StartTask;
import player.StopTask;

/**
 * Stand-in for PLDroidPlayer's PLMediaPlayer (not served by any registry here), over the silent
 * engine com.qiniu.qplayer.mediaEngine.MediaPlayer: no sound, no picture, but the state, the
 * position and the callbacks of a player. Each command posts the first commit's player/ task to
 * the engine's handler thread, so it takes effect shortly after the call returns; the getters
 * read the engine at once. Listeners are called on the main thread.
 */
public class PLMediaPlayer {

    private final MediaPlayer mEngine;

    public PLMediaPlayer(Context context) {
        this(context, new AVOptions());
    }

    public PLMediaPlayer(Context context, AVOptions options) {
        mEngine = new MediaPlayer(context, options);
    }

    public void setDataSource(String path) {
        setDataSource(path, null);
    }

    public void setDataSource(String path, Map<String, String> headers) {
        post(new SetDataSourceTask(mEngine, path, headers));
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

    public void setVolume(float volume) {
        post(new SetVolumeTask(mEngine, volume));
    }

    /**
     * @param speed numerator in the high 16 bits, denominator in the low 16: 0x00010001 is 1x,
     *              0x00020001 2x, 0x00010002 0.5x
     */
    public void setPlaySpeed(int speed) {
        post(new SetPlaySpeedTask(mEngine, speed));
    }

    public void setVideoEnabled(boolean enabled) {
        post(new SetVideoEnabledTask(mEngine, enabled));
    }

    public void addCache(String url) {
        post(new AddCacheTask(mEngine, url));
    }

    public void delCache(String url) {
        post(new DelCacheTask(mEngine, url));
    }

    public void addIOCache(String url) {
        post(new AddIOCacheTask(mEngine, url));
    }

    public void delIOCache(String url) {
        post(new DelIOCacheTask(mEngine, url));
    }

    public void setIOCacheSize(long size) {
        post(new SetIOCacheSizeTask(mEngine, size));
    }

    /** The last audio timestamp known, and a query for a fresh one. */
    public long getRtmpAudioTimestamp() {
        post(new RtmpAudioTimestampTask(mEngine));
        return mEngine.mRtmpAudioTimestamp;
    }

    /** The last video timestamp known, and a query for a fresh one. */
    public long getRtmpVideoTimestamp() {
        post(new RtmpVideoTimestampTask(mEngine));
        return mEngine.mRtmpVideoTimestamp;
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

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        mEngine.mOnBufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener listener) {
        mEngine.mOnSeekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        mEngine.mOnVideoSizeChangedListener = listener;
    }

    private void post(Runnable task) {
        mEngine.mEngineHandler.post(task);
    }
}
