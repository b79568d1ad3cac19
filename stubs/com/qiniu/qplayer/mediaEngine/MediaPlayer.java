package com.qiniu.qplayer.mediaEngine;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.common.Logger;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import player.BufferingUpdateTask;
import player.ChangeStateTask;
import player.CompletionNotifyTask;
import player.ErrorNotifyTask;
import player.InfoNotifyTask;
import player.NetworkChangeReceiver;
import player.PreparedNotifyTask;
import player.SeekCompleteTask;
import player.VideoSizeChangedTask;

/**
 * Stand-in for the Qiniu player engine behind PLDroidPlayer (com.qiniu.qplayer.mediaEngine,
 * not served by any registry here). It is silent: it opens no connection, decodes and renders
 * nothing. It keeps the state a real engine keeps (data source, prepared / playing / paused /
 * completed, a position that advances with the clock while playing, speed); volume, surface, video
 * and cache commands have nothing to act on and are taken without effect. It works through the app's player/ tasks: PLMediaPlayer posts the commands
 * (StartTask, PauseTask, SeekToTask, ...) to this engine's handler thread, where they call the
 * methods below, and the engine posts what it has to tell (PreparedNotifyTask,
 * CompletionNotifyTask, ErrorNotifyTask, InfoNotifyTask, BufferingUpdateTask,
 * VideoSizeChangedTask, SeekCompleteTask) to the main thread, where the listeners are called.
 * Without decoding it cannot learn how long a source is, so every source lasts DURATION_MS, a
 * fixed three minutes.
 */
public class MediaPlayer {

    private static final String TAG = "QPlayer";

    /** The length of every source: fixed, since nothing is decoded to learn the real one. */
    public static final long DURATION_MS = 3 * 60 * 1000;
    /** Error code: the source could not be opened (here: there is none). */
    public static final int ERROR_OPEN_FAILED = -2;
    /** Error code: a seek was asked for before the source was prepared. */
    public static final int ERROR_SEEK_FAILED = -4;
    /** Info code that InfoNotifyTask reads as frames flowing again: it ends a seek. */
    public static final int INFO_FRAME_RENDERING = 10005;
    /** Play speed: numerator in the high 16 bits, denominator in the low 16; this is 1x. */
    public static final int SPEED_NORMAL = 0x00010001;

    private static final AtomicLong sNextContext = new AtomicLong(1);

    public volatile PlayerState mPlayerState = PlayerState.IDLE;
    public volatile boolean mIsReadyToSeek = true;
    public volatile boolean mIsInnerSeekComplete;
    public volatile boolean mIsBufferringStart;
    public long mNativeContext;
    public final String mApkPath;
    /** Whether play statistics are sent; never, here. */
    public final boolean mEnableAnal = false;
    public AVOptions mAVOptions;
    /** The last connectivity extra-info name NetworkChangeReceiver saw. */
    public String mNetworkName;

    public volatile PLOnPreparedListener mOnPreparedListener;
    public volatile PLOnCompletionListener mOnCompletionListener;
    public volatile PLOnErrorListener mOnErrorListener;
    public volatile PLOnInfoListener mOnInfoListener;
    public volatile PLOnBufferingUpdateListener mOnBufferingUpdateListener;
    public volatile PLOnSeekCompleteListener mOnSeekCompleteListener;
    public volatile PLOnVideoSizeChangedListener mOnVideoSizeChangedListener;

    /** Runs the commands: the player/ tasks PLMediaPlayer posts. */
    public final Handler mEngineHandler;
    /** Runs the notify tasks, so that listeners hear on the main thread. */
    public final Handler mMainHandler;

    private final HandlerThread mEngineThread;
    private final Context mContext;
    private final NetworkChangeReceiver mNetworkReceiver;
    private final EndOfStream mEndOfStream = new EndOfStream();

    private String mUrl;
    /** The position when the clock last started or stopped, in ms. */
    private volatile long mPosition;
    /** SystemClock.uptimeMillis() when playing last started; read while PLAYING. */
    private volatile long mPlayingSince;
    private volatile int mSpeed = SPEED_NORMAL;

    public MediaPlayer(Context context, AVOptions options) {
        mContext = context.getApplicationContext();
        mApkPath = mContext.getApplicationInfo().sourceDir;
        mEngineThread = new HandlerThread(TAG);
        mEngineThread.start();
        mEngineHandler = new Handler(mEngineThread.getLooper());
        mMainHandler = new Handler(Looper.getMainLooper());
        mNativeContext = nativeInit(new WeakReference<MediaPlayer>(this), mApkPath, 0, mEnableAnal);
        setAVOptions(options);
        mNetworkReceiver = new NetworkChangeReceiver(this);
        mContext.registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Opens an engine context. The silent engine's context is only a number.
     *
     * @param codecMode 0 decodes in software (what ErrorNotifyTask falls back to); nothing is
     *                  decoded here either way
     */
    public long nativeInit(WeakReference<MediaPlayer> player, String apkPath, int codecMode, boolean enableAnal) {
        long context = sNextContext.getAndIncrement();
        Logger.i(TAG, "init context " + context + ", codec mode " + codecMode);
        return context;
    }

    /** Closes an engine context: there is nothing behind the number to free. */
    public void nativeUninit(long context) {
        Logger.i(TAG, "uninit context " + context);
    }

    public void setAVOptions(AVOptions options) {
        mAVOptions = options;
    }

    /**
     * @param headers      not sent: nothing is opened
     * @param keepPosition true keeps the position (another address of the same stream); the
     *                     player/ task passes false, so a new source starts at 0
     */
    public void setDataSource(String url, Map headers, boolean keepPosition) {
        mEngineHandler.removeCallbacks(mEndOfStream);
        mUrl = url;
        if (!keepPosition) {
            mPosition = 0;
        }
        setState(PlayerState.IDLE);
    }

    /**
     * There is nothing to open or probe, so a source is ready at once: prepared, fully buffered
     * and without a picture. Without a source it fails with ERROR_OPEN_FAILED.
     */
    public void prepareAsync() {
        if (TextUtils.isEmpty(mUrl)) {
            new ChangeStateTask(this, PlayerState.ERROR).run();
            mMainHandler.post(new ErrorNotifyTask(this, ERROR_OPEN_FAILED, null));
            return;
        }
        long begin = SystemClock.uptimeMillis();
        setState(PlayerState.PREPARED);
        mMainHandler.post(new VideoSizeChangedTask(this, 0, 0));
        // preparedTime here spans only a state change and one post with nothing opened, so it is
        // close to 0 ms; a real engine reports how long opening and probing the source took.
        mMainHandler.post(new PreparedNotifyTask(this, (int) (SystemClock.uptimeMillis() - begin)));
        mMainHandler.post(new BufferingUpdateTask(this, 100));
    }

    /** Plays from the position; after the end, from the start again. */
    public void start() {
        PlayerState state = mPlayerState;
        if (state == PlayerState.COMPLETED) {
            mPosition = 0;
        } else if (state != PlayerState.PREPARED && state != PlayerState.PAUSED) {
            Logger.e(TAG, "start ignored in state " + state);
            return;
        }
        mPlayingSince = SystemClock.uptimeMillis();
        setState(PlayerState.PLAYING);
        scheduleEndOfStream();
    }

    public void pause() {
        if (mPlayerState != PlayerState.PLAYING) {
            return;
        }
        mPosition = getCurrentPosition();
        mEngineHandler.removeCallbacks(mEndOfStream);
        setState(PlayerState.PAUSED);
    }

    /** Stops and goes back to the start; the source has to be prepared again to play. */
    public void stop() {
        mEngineHandler.removeCallbacks(mEndOfStream);
        mPosition = 0;
        setState(PlayerState.IDLE);
    }

    /**
     * Moves to the position (kept within 0 and the duration). The seek is reported the way the
     * player/ tasks expect: SeekCompleteTask marks it done, then a 10005 (frames flowing again)
     * lets InfoNotifyTask call the seek-complete listener. A seek after the end leaves the player
     * paused there.
     */
    public void seekTo(int position) {
        PlayerState state = mPlayerState;
        if (!isPrepared(state)) {
            mMainHandler.post(new ErrorNotifyTask(this, ERROR_SEEK_FAILED, null));
            return;
        }
        mIsReadyToSeek = false;
        mPosition = Math.max(0, Math.min(position, DURATION_MS));
        if (state == PlayerState.PLAYING) {
            mPlayingSince = SystemClock.uptimeMillis();
            scheduleEndOfStream();
        } else if (state == PlayerState.COMPLETED) {
            setState(PlayerState.PAUSED);
        }
        mMainHandler.post(new SeekCompleteTask(this));
        mMainHandler.post(new InfoNotifyTask(this, INFO_FRAME_RENDERING, 0, null));
    }

    /**
     * @param speed numerator in the high 16 bits, denominator in the low 16: 0x00020001 is 2x,
     *              0x00010002 is 0.5x
     */
    public void setPlaySpeed(int speed) {
        if (mPlayerState == PlayerState.PLAYING) {
            mPosition = getCurrentPosition();
            mPlayingSince = SystemClock.uptimeMillis();
            mSpeed = speed;
            scheduleEndOfStream();
        } else {
            mSpeed = speed;
        }
    }

    /** Nothing is played, so there is no sound to set. */
    public void setVolume(float volume) {
    }

    /** Nothing is rendered, so the surface is not drawn on. */
    public void setSurface(Surface surface) {
    }

    public void setVideoEnabled(boolean enabled) {
    }

    /** Nothing is downloaded, so there is nothing to cache. */
    public void addCache(String url) {
    }

    public void delCache(String url) {
    }

    public void addIOCache(String url) {
    }

    public void delIOCache(String url) {
    }

    public void setIOCacheSize(Long size) {
    }

    /** The audio clock: with nothing decoded, the playing position. */
    public long getRtmpAudioTimestamp() {
        return getCurrentPosition();
    }

    /** The video clock: with nothing decoded, the playing position. */
    public long getRtmpVideoTimestamp() {
        return getCurrentPosition();
    }

    /** The position in ms; while playing it advances with the clock, at the play speed. */
    public long getCurrentPosition() {
        if (mPlayerState != PlayerState.PLAYING) {
            return mPosition;
        }
        long played = (long) ((SystemClock.uptimeMillis() - mPlayingSince) * speedFactor());
        return Math.min(mPosition + played, DURATION_MS);
    }

    /** DURATION_MS once prepared, 0 before. */
    public long getDuration() {
        return isPrepared(mPlayerState) ? DURATION_MS : 0;
    }

    /** Called when the connectivity extra-info name changes. */
    public void recordNetworkInfo() {
        Logger.i(TAG, "network changed from " + mNetworkName);
    }

    /** An event for the engine; the silent engine holds no connection to reopen, so it is only logged. */
    public void postEvent(int what, int arg) {
        Logger.i(TAG, "event " + what + ", " + arg);
    }

    /** Ends the engine: DESTROYED, nothing more is run or reported. */
    public void release() {
        mPlayerState = PlayerState.DESTROYED;
        mContext.unregisterReceiver(mNetworkReceiver);
        mEngineHandler.removeCallbacksAndMessages(null);
        mMainHandler.removeCallbacksAndMessages(null);
        mEngineThread.quitSafely();
        nativeUninit(mNativeContext);
    }

    private void setState(PlayerState state) {
        // a released engine stays released, whatever command was still running
        if (mPlayerState != PlayerState.DESTROYED) {
            mPlayerState = state;
        }
    }

    private static boolean isPrepared(PlayerState state) {
        return state == PlayerState.PREPARED || state == PlayerState.PLAYING
                || state == PlayerState.PAUSED || state == PlayerState.COMPLETED;
    }

    private float speedFactor() {
        int speed = mSpeed;
        return (float) (speed >>> 16) / (speed & 0xFFFF);
    }

    private void scheduleEndOfStream() {
        mEngineHandler.removeCallbacks(mEndOfStream);
        long left = (long) ((DURATION_MS - mPosition) / speedFactor());
        mEngineHandler.postAtTime(mEndOfStream, mPlayingSince + left);
    }

    /** Runs on the engine thread when the position reaches the duration. */
    private class EndOfStream implements Runnable {
        @Override
        public void run() {
            mPosition = DURATION_MS;
            new ChangeStateTask(MediaPlayer.this, PlayerState.COMPLETED).run();
            mMainHandler.post(new CompletionNotifyTask(MediaPlayer.this));
        }
    }
}
