package com.pili.pldroid.player.common;

import android.util.Log;

/**
 * Stand-in for PLDroidPlayer's Logger (not served by any registry here): the player's log lines
 * go to android.util.Log under the tag given.
 */
public class Logger {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
