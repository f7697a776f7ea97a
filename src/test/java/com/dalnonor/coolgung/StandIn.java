package com.dalnonor.coolgung;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Starts the server stand-in once per Robolectric sandbox and points HttpUtils at it (HttpUtils
 * reads the setting when its class loads, which is after this runs); waits for replies.
 */
public final class StandIn {
    private static StandInServer server;

    public static StandInServer server() {
        if (server == null) {
            try {
                server = new StandInServer(0).start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("coolgung.server.url", server.url());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (the reply has been handled), for at most 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
