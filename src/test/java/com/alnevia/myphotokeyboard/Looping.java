package com.alnevia.myphotokeyboard;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: runs the main looper until work handed to other threads has come back. */
public class Looping {
	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// Up to 500 rounds of 10 ms, about 5 seconds: the sleep lets other threads post back, the
		// idle runs what they posted.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test if the condition never became true within the limit.
		assertTrue(done.getAsBoolean());
	}
}
