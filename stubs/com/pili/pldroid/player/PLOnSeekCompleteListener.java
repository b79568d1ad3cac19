package com.pili.pldroid.player;

/**
 * Stand-in for PLDroidPlayer's PLOnSeekCompleteListener (not served by any registry here): a
 * seekTo has reached its position. Called on the main thread.
 */
public interface PLOnSeekCompleteListener {
    void onSeekComplete();
}
