package com.pili.pldroid.player;

/**
 * Stand-in for PLDroidPlayer's PLOnCompletionListener (not served by any registry here): playing
 * reached the end of the source. Called on the main thread.
 */
public interface PLOnCompletionListener {
    void onCompletion();
}
