package com.tencent.open.log;

import android.util.Log;

/**
 * Stand-in for the QQ SDK's log (not served by any registry here): lines go to android.util.Log.
 */
public class SdkLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
