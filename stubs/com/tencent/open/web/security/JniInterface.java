package com.tencent.open.web.security;

/**
 * Stand-in for the QQ SDK's JniInterface (not served by any registry here). The real one loads the
 * native library that keeps the passwords typed on QQ's sign-in page. The stand-in's sign-in dialog
 * asks for no password, so there is nothing native to load and nothing to clear: loadSo always
 * succeeds.
 */
public class JniInterface {

    public static boolean isJniOk;

    public static void loadSo() {
        isJniOk = true;
    }

    public static void clearAllPWD() {
    }
}
