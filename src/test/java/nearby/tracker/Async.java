/*
 * Polls every 20 ms, idling the main looper each time so results posted back to the main thread
 * run; fails after 15 seconds.
 */
package nearby.tracker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Lets the app's background tasks finish: runs the main looper until the condition holds. */
final class Async {

	static void waitUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
