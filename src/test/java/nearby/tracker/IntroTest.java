package nearby.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

	private static MotionEvent event(int action, long time, float x, float y) {
		return MotionEvent.obtain(0, time, action, x, y, 0);
	}

	private static void fling(Consumer<MotionEvent> touch, float dx, float dy) {
		touch.accept(event(MotionEvent.ACTION_DOWN, 0, 400, 400));
		touch.accept(event(MotionEvent.ACTION_MOVE, 20, 400 + dx / 2, 400 + dy / 2));
		touch.accept(event(MotionEvent.ACTION_UP, 40, 400 + dx, 400 + dy));
	}

	private static void assertHomeOpenedAndIntroClosed(SwipeActivity intro) {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(KnowPlaceActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(intro.isFinishing());
	}

	@Test
	public void swipeOpensHomeAndClosesIntro() {
		SwipeActivity intro = Robolectric.setupActivity(SwipeActivity.class);
		fling(intro::dispatchTouchEvent, -300, 0);
		assertHomeOpenedAndIntroClosed(intro);
	}

	@Test
	public void doubleTapOpensHomeAndClosesIntro() {
		SwipeActivity intro = Robolectric.setupActivity(SwipeActivity.class);
		intro.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 300, 300));
		intro.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 50, 300, 300));
		intro.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 150, 300, 300));
		intro.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 200, 300, 300));
		assertHomeOpenedAndIntroClosed(intro);
	}

	@Test
	public void flingsGiveTheirDirectionAndShortOnesNone() {
		final List<Integer> swipes = new ArrayList<Integer>();
		SimpleGestureFilter filter = new SimpleGestureFilter(
				Robolectric.setupActivity(SwipeActivity.class),
				new SimpleGestureFilter.SimpleGestureListener() {
					public void onSwipe(int direction) {
						swipes.add(direction);
					}

					public void onDoubleTap() {
					}
				});
		fling(filter::onTouchEvent, 0, -300);
		fling(filter::onTouchEvent, 0, 300);
		fling(filter::onTouchEvent, -300, 0);
		fling(filter::onTouchEvent, 300, 0);
		fling(filter::onTouchEvent, 40, 10);
		assertEquals(List.of(SimpleGestureFilter.SWIPE_UP, SimpleGestureFilter.SWIPE_DOWN,
				SimpleGestureFilter.SWIPE_LEFT, SimpleGestureFilter.SWIPE_RIGHT), swipes);
	}
}
