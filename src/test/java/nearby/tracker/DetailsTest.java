/*
 * Opens SinglePlaceActivity for references the PlacesService rule answers and checks the shown
 * fields, the intents its buttons start, the unit setting and the not-found case. Every test
 * starts from a saved location, so no device position is read.
 */
package nearby.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

	/**
	 * A class rule, so one instance serves every test here.
	 */
	@ClassRule
	public static final PlacesService places = new PlacesService();

	@Before
	public void saveLocationInLondon() {
		Context context = RuntimeEnvironment.getApplication();
		PreferenceHelper.setStaticLat(context, 51.5074f);
		PreferenceHelper.setStaticLng(context, -0.1278f);
		PreferenceHelper.setStaticLocation(context, true);
	}

	private static SinglePlaceActivity open(String reference) throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SinglePlaceActivity.class)
				.putExtra(SinglePlaceActivity.KEY_REFERENCE, reference);
		final SinglePlaceActivity activity = Robolectric
				.buildActivity(SinglePlaceActivity.class, intent).setup().get();
		// The details load in the background; the closed progress dialog marks the end.
		Async.waitUntil(() -> !activity.pDialog.isShowing());
		return activity;
	}

	private static String text(SinglePlaceActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the intent the click started, taking it off the application's recorded queue.
	 */
	private static Intent clickAndGetIntent(View view) {
		view.performClick();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void showsThePlaceAndItsActionsStartTheirIntents() throws Exception {
		SinglePlaceActivity place = open("ref-thames-hotel");
		assertEquals("Thames View Hotel", text(place, R.id.name));
		assertEquals("12 River Walk, London SE1 9AA, United Kingdom", text(place, R.id.address));
		assertEquals("Phone: 020 7946 0101", text(place, R.id.phone));
		// 0.64 km here and 0.40 miles in the next test are the same distance, since 0.64 / 1.609
		// is about 0.40.
		assertEquals("Distance: 0.64 KM", text(place, R.id.distance));
		assertEquals("Rating: 4.3/5.0", text(place, R.id.rating));
		assertEquals("Open Now", text(place, R.id.open_now));
		assertEquals(View.VISIBLE, place.findViewById(R.id.website).getVisibility());

		assertEquals("tel:020 7946 0101",
				clickAndGetIntent(place.findViewById(R.id.button_call)).getDataString());
		// saddr is the saved location, daddr the place's coordinates.
		assertEquals("http://maps.google.com/maps?saddr=51.5074,-0.1278&daddr=51.5055,-0.119",
				clickAndGetIntent(place.findViewById(R.id.button_navigation)).getDataString());
		assertEquals("http://thamesview.example/",
				clickAndGetIntent(place.findViewById(R.id.website)).getDataString());
		shadowOf(place).clickMenuItem(R.id.action_share);
		Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
				.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Check this place:Thames View Hotel", share.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void distanceIsInMilesWhenSettingsSaySo() throws Exception {
		PreferenceHelper.setDistanceUnit(RuntimeEnvironment.getApplication(), 1);
		SinglePlaceActivity place = open("ref-thames-hotel");
		assertEquals("Distance: 0.40 Miles", text(place, R.id.distance));
		// Points one degree of latitude apart come to about 69.09 with the unit set to miles.
		assertEquals(69.09, place.calculateDistance(10, 20, 11, 20), 0.01);
	}

	@Test
	public void missingFieldsSayNotPresentAndStayHidden() throws Exception {
		// This reference's reply lacks phone, rating, website and opening hours.
		SinglePlaceActivity place = open("ref-strand-inn");
		assertEquals("Phone: Not present", text(place, R.id.phone));
		assertEquals("Rating: Not Available", text(place, R.id.rating));
		assertEquals(View.GONE, place.findViewById(R.id.website).getVisibility());
		assertEquals(View.GONE, place.findViewById(R.id.open_now).getVisibility());
		place.findViewById(R.id.button_call).performClick();
		assertEquals("Phone Number Not Available", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anUnknownPlaceSaysSoAndCloses() throws Exception {
		// The service has no details for this reference, so the screen shows a toast and finishes.
		SinglePlaceActivity place = open("ref-nowhere");
		assertEquals("Sorry! Information not found", ShadowToast.getTextOfLatestToast());
		assertTrue(place.isFinishing());
	}
}
