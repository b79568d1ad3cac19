package com.quarato.loveassistant;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import server.LoveServer;

/**
 * Test helper: starts the server stand-in once, on the port the property loveassistant.serverPort
 * gives (the start's 18080) or else on a free port, and points the app's BASE_URL at it before any
 * app class reads it, and waits for answers that reach the main thread.
 */
public final class TestServer {

    private static LoveServer server;

    public static synchronized String start() {
        // Only the first call starts a server. Later calls return the same base URL, so every test
        // in one JVM shares one server and its state.
        if (server == null) {
            // Port 0 lets the system pick a free port.
            server = LoveServer.start(Integer.getInteger("loveassistant.serverPort", 0));
            System.setProperty("loveassistant.baseUrl", server.baseUrl());
        }
        return server.baseUrl();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The deadline is 10000 ms from now.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle() runs the callbacks that the answers posted to the main thread. The sleep
            // below leaves time for the network threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's answer");
            }
            Thread.sleep(20);
        }
    }
}
