package com.eltalor.testing;

import android.os.Looper;

import org.robolectric.Shadows;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * Starts the backend stand-in once per Robolectric sandbox and points the app at it, and waits for
 * the app's network calls by idling the main looper.
 */
public final class TestServer {

    private static BackendServer server;

    private TestServer() {
    }

    /** Call before the app makes its first request: BHCValue reads the address once. */
    public static BackendServer start() {
        if (server == null) {
            server = BackendServer.start();
            System.setProperty("mm.api.base", server.baseUrl());
            System.setProperty("mm.wx.api.base", server.baseUrl());
        }
        return server;
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the app's own timers (postDelayed) that fall within the given time. */
    public static void idleFor(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
