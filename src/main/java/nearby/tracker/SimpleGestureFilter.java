/*
 * The owning activity must pass its touch events to onTouchEvent; the wrapped detector then calls
 * back this class's onFling and onDoubleTap, which translate them for the listener.
 */
package nearby.tracker;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the touch events it is handed into swipes (a fling in one of four directions) and double
 * taps, and reports them to its listener.
 */
public class SimpleGestureFilter extends GestureDetector.SimpleOnGestureListener {

	public static final int SWIPE_UP = 1;
	public static final int SWIPE_DOWN = 2;
	public static final int SWIPE_LEFT = 3;
	public static final int SWIPE_RIGHT = 4;

	/** A fling shorter than this, in pixels, or slower than the velocity, is no swipe. */
	private static final int SWIPE_MIN_DISTANCE = 100;
	private static final int SWIPE_MIN_VELOCITY = 100;

	private final GestureDetector detector;
	private final SimpleGestureListener listener;

	public SimpleGestureFilter(Activity context, SimpleGestureListener listener) {
		this.listener = listener;
		this.detector = new GestureDetector(context, this);
		// Needed for onDoubleTap to be called at all.
		this.detector.setOnDoubleTapListener(this);
	}

	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// The detector can report a fling without a down event; such a fling is ignored.
		if (e1 == null) {
			return false;
		}
		float dx = e2.getX() - e1.getX();
		float dy = e2.getY() - e1.getY();
		// The larger movement picks the axis, and a tie counts as vertical. Example: dx -150, dy
		// 40, velocityX -300 gives SWIPE_LEFT; dx 80 is too short and returns false.
		if (Math.abs(dx) > Math.abs(dy)) {
			if (Math.abs(dx) < SWIPE_MIN_DISTANCE || Math.abs(velocityX) < SWIPE_MIN_VELOCITY) {
				return false;
			}
			listener.onSwipe(dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT);
		} else {
			if (Math.abs(dy) < SWIPE_MIN_DISTANCE || Math.abs(velocityY) < SWIPE_MIN_VELOCITY) {
				return false;
			}
			// Screen y grows downward, so a negative dy is an upward swipe.
			listener.onSwipe(dy < 0 ? SWIPE_UP : SWIPE_DOWN);
		}
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent event) {
		listener.onDoubleTap();
		return true;
	}

	public interface SimpleGestureListener {
		void onSwipe(int direction);

		void onDoubleTap();
	}
}
