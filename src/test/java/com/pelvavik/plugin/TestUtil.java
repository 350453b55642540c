/*
 * Holds two static helpers: one starts an AdServerStub and stores its address in
 * HttpRequests.serverAddress, and the other polls a condition while driving the Robolectric main
 * looper.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelvavik.plugin.server.AdServerStub;

import java.util.function.BooleanSupplier;

/** Shared test helpers: the ad server stand-in and waiting on the main looper. */
public final class TestUtil {
    private TestUtil() {
    }

    public static AdServerStub startServer() throws Exception {
        AdServerStub server = new AdServerStub();
        HttpRequests.serverAddress = server.start();
        return server;
    }

    /**
     * Polls every 10 ms for up to 5 seconds and idles the main looper on each round, so callbacks
     * posted to the main thread can run; without the idle, such results would never arrive and the
     * wait would end in "timed out".
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
