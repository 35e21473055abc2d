package com.meldelia;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the in-process stand-in server and a bounded wait that keeps the main looper running. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void startServer() {
        StandInServer.start();
    }

    /** Idles the main looper (also in virtual time) until the condition holds; fails after ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
