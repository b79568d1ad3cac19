package com.pili.pldroid.player;

/**
 * Stand-in for PLDroidPlayer's PLOnVideoSizeChangedListener (not served by any registry here): the
 * picture's size; 0, 0 when there is no picture. Called on the main thread.
 */
public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
