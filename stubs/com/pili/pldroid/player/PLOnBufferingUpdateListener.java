package com.pili.pldroid.player;

/**
 * Stand-in for PLDroidPlayer's PLOnBufferingUpdateListener (not served by any registry here): how
 * much of the source is buffered, 0 to 100. Called on the main thread.
 */
public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
