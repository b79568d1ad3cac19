package com.pili.pldroid.player;

/**
 * Stand-in for PLDroidPlayer's PLOnPreparedListener (not served by any registry here): the source
 * is ready; preparedTime is how long preparing took, in ms. Called on the main thread.
 */
public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
