/*
 * Plays one video full screen. start (and play, which forwards to it) puts the path and an
 * orientation flag into the Intent. onCreate locks the orientation, wires the views and asks the
 * player to prepare in the background; onPrepared then starts playback. The SurfaceHolder
 * callbacks attach and detach the player's output as the SurfaceView's surface comes and goes.
 * Taps toggle pause and resume, onPause pauses, and onDestroy releases the player that every
 * callback shares.
 */
package com.quarato.loveassistant.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.quarato.loveassistant.R;

/**
 * 全屏播放一个视频：PLMediaPlayer 播放 videoPath，画面交给 SurfaceView。竖屏视频（isPortrait，如首页的引导视频）
 * 竖着放，其余横着放。点画面暂停或继续，左上角返回。
 */
public class PLVideoViewFourActivity extends AppCompatActivity implements SurfaceHolder.Callback,
        PLOnPreparedListener, PLOnCompletionListener, PLOnErrorListener, View.OnClickListener {

    /**
     * Extra keys that start writes and onCreate reads back; both sides must use the same
     * constants.
     */
    public static final String VIDEO_PATH = "videoPath";
    public static final String IS_PORTRAIT = "isPortrait";

    public PLMediaPlayer mediaPlayer;
    public TextView stateText;
    public ImageView playButton;

    public static void start(Context context, String videoPath, boolean isPortrait) {
        Intent intent = new Intent(context, PLVideoViewFourActivity.class);
        intent.putExtra(VIDEO_PATH, videoPath);
        intent.putExtra(IS_PORTRAIT, isPortrait);
        context.startActivity(intent);
    }

    /**
     * Same as start; both names open the same screen.
     */
    public static void play(Context context, String videoPath, boolean isPortrait) {
        start(context, videoPath, isPortrait);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as false, so the video then plays in landscape.
        boolean isPortrait = getIntent().getBooleanExtra(IS_PORTRAIT, false);
        setRequestedOrientation(isPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_pl_video_view);

        SurfaceView surfaceView = findViewById(R.id.video_surface);
        // This runs before mediaPlayer is created below; surfaceCreated relies on the field being
        // set by the time the surface exists.
        surfaceView.getHolder().addCallback(this);
        // A tap on the picture goes through the same onClick as the play button, so either one
        // toggles playback.
        surfaceView.setOnClickListener(this);
        stateText = findViewById(R.id.video_state_text);
        playButton = findViewById(R.id.video_play);
        playButton.setOnClickListener(this);
        findViewById(R.id.video_back).setOnClickListener(this);

        mediaPlayer = new PLMediaPlayer(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setDataSource(getIntent().getStringExtra(VIDEO_PATH));
        // prepareAsync returns at once, and playback begins only in onPrepared; the loading text
        // stays until then.
        mediaPlayer.prepareAsync();
        stateText.setText("加载中…");
    }

    @Override
    public void onPrepared(int preparedTime) {
        // Clears the loading text once the player is ready.
        stateText.setText("");
        mediaPlayer.start();
    }

    @Override
    public void onCompletion() {
        stateText.setText("播放完成");
        // Shows the play button again; a tap then reaches the else branch of onClick and calls
        // start.
        playButton.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onError(int errorCode, Object extra) {
        // Only the message changes; the player is not retried and the button is left as it was.
        stateText.setText("视频加载失败");
        return true;
    }

    @Override
    public void onClick(View v) {
        // Back is checked first, and every other clicked view (the surface or the play button)
        // toggles playback by the current isPlaying state.
        if (v.getId() == R.id.video_back) {
            finish();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setVisibility(View.VISIBLE);
        } else {
            mediaPlayer.start();
            // Clears whatever status text is showing, such as the completion message, when
            // playback resumes.
            stateText.setText("");
            playButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The player draws its frames into this surface; until it is set, decoded frames have
        // nowhere to go.
        mediaPlayer.setSurface(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the output when the surface goes away, so the player never holds a destroyed
        // surface.
        mediaPlayer.setSurface(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only a playing video and shows the button; nothing resumes it automatically, so
        // the user taps to continue.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player; mediaPlayer must not be used after this.
        mediaPlayer.release();
    }
}
