/*
 * Plays one FM programme. onViewCreated finds the cover, title, author and play views, reads fmId,
 * and creates the app-wide PLMediaPlayer in MainApplication only if none exists yet. It then wires
 * the play button and requests fm/detail by GET, handing this fragment to MP3DetailCallback.
 * play() swaps a new audio URL into that shared player. Because the player lives in a static field
 * rather than in this fragment, playback can outlast the page.
 */
package com.quarato.loveassistant.video;

import app.config.AppConstants;

import net.ApiClient;

import listener.MP3CompletionListener;
import listener.MP3DetailCallback;
import listener.MP3PlayClickListener;
import listener.MP3PreparedListener;

import app.util.PrefsUtil;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pili.pldroid.player.PLMediaPlayer;
import com.quarato.loveassistant.MainApplication;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.base.RainBowDelagate;

/**
 * FM 播放页：按 id 请求 FM 详情，用 App 的播放器（MainApplication.mediaPlayer）播放它的音频；
 * 离开本页后继续播放
 */
public class MP3PlayFourFragment extends RainBowDelagate {

    public ImageView coverImage;
    public TextView titleText;
    public TextView authorText;
    public TextView playButton;
    public String fmId;

    public static MP3PlayFourFragment newInstance(String fmId) {
        Bundle args = new Bundle();
        args.putString("fmId", fmId);
        MP3PlayFourFragment fragment = new MP3PlayFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_mp3_play;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        coverImage = view.findViewById(R.id.mp3_cover);
        titleText = view.findViewById(R.id.mp3_title);
        authorText = view.findViewById(R.id.mp3_author);
        playButton = view.findViewById(R.id.mp3_play);
        initTitleBar(view, "正在播放");
        fmId = getArguments().getString("fmId");
        // The player is created once and then reused by every later visit. It is built from the
        // application context so it is not bound to this activity.
        if (MainApplication.mediaPlayer == null) {
            MainApplication.mediaPlayer = new PLMediaPlayer(activity.getApplicationContext());
        }
        playButton.setOnClickListener(new MP3PlayClickListener(this));
        loadFm();
    }

    /*
     * 请求FM详情
     */
    private void loadFm() {
        // The token defaults to an empty string when none is stored, and the request is still
        // sent.
        String token = (String) PrefsUtil.get(activity, AppConstants.TOKEN_KEY, "");
        ApiClient.builder()
                .url("fm/detail")
                .param("id", fmId)
                .param("token", token)
                .success(new MP3DetailCallback(this))
                .build()
                .get();
    }

    /**
     * 换成这条音频：准备好后开始播放，播完按钮回到“播放”
     */
    public void play(String audioUrl) {
        // The listeners are set before preparing, so the prepared event cannot be missed. This
        // also replaces any listeners an earlier page put on the shared player.
        MainApplication.mediaPlayer.setOnPreparedListener(new MP3PreparedListener(this));
        MainApplication.mediaPlayer.setOnCompletionListener(new MP3CompletionListener(this));
        // The current audio is stopped before the new data source is set.
        MainApplication.mediaPlayer.stop();
        MainApplication.mediaPlayer.setDataSource(audioUrl);
        // prepareAsync returns at once and prepares in the background; the prepared listener set
        // above is notified when it is done.
        MainApplication.mediaPlayer.prepareAsync();
    }
}
