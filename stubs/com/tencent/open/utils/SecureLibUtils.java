package com.tencent.open.utils;

/**
 * Stand-in for the QQ SDK's secure library unpacking (not served by any registry here). The real
 * SDK copies its native password library out of the app's assets; no such library comes here.
 */
public class SecureLibUtils {

    /**
     * @return whether the library was unpacked: never, there is none
     */
    public static boolean extractLib(String fileName, String libName, int version) {
        return false;
    }
}
