/*
 * Test helper that polls a condition every 20 ms for up to 20 seconds, idling the main looper
 * between checks so replies posted to it get handled; it fails once time runs out.
 */
package com.Lorlarix.org;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Lets the main looper run while a request to the society service stand-in is under way.
 */
final class ServiceWait {

    static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("no reply from the society service in time", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Intent nextStarted(Activity activity) throws InterruptedException {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Peeking leaves the intent queued while waiting; getNextStartedActivity then removes it,
        // so a later call waits for the following launch.
        return shadowOf(activity).getNextStartedActivity();
    }
}
