package com.pili.pldroid.player;

/**
 * Stand-in for PLDroidPlayer's PLOnInfoListener (not served by any registry here): an event while
 * playing, such as 10005 (frames flow again), which the silent engine sends after each seek.
 * Called on the main thread.
 */
public interface PLOnInfoListener {
    void onInfo(int what, int extra, Object obj);
}
