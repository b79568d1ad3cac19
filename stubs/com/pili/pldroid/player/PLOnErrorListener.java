package com.pili.pldroid.player;

/**
 * Stand-in for PLDroidPlayer's PLOnErrorListener (not served by any registry here): an error: -2
 * the source could not be opened, -4 a seek failed. Called on the main thread.
 */
public interface PLOnErrorListener {
    /**
     * @return whether the error was handled (the engine does nothing more either way)
     */
    boolean onError(int errorCode, Object extra);
}
