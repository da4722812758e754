package nearby.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ManualTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void findsATypedPlaceAndSavesIt() throws Exception {
		ManualActivity manual = Robolectric.setupActivity(ManualActivity.class);
		final GoogleMap map = SearchTest.map(manual, R.id.map_manual_location);
		((EditText) manual.findViewById(R.id.et_location)).setText("Paris");
		manual.findViewById(R.id.btn_find).performClick();
		Async.waitUntil(() -> !map.getMarkers().isEmpty()
				&& "Paris, France".equals(map.getMarkers().get(0).getTitle()));
		assertEquals(48.8566, map.getCameraPosition().target.latitude, 1e-4);
		shadowOf(manual).clickMenuItem(R.id.action_save_location);
		assertEquals("Location Saved Successfully!!", ShadowToast.getTextOfLatestToast());
		assertTrue(PreferenceHelper.getStaticLocation(context));
		assertEquals(48.8566, PreferenceHelper.getStaticLat(context), 1e-4);
		assertEquals(2.3522, PreferenceHelper.getStaticLng(context), 1e-4);
	}

	@Test
	public void anEmptyFieldDoesNothingAnUnknownPlaceKeepsTheMarkerAndADraggedOneIsSaved() throws Exception {
		ManualActivity manual = Robolectric.setupActivity(ManualActivity.class);
		GoogleMap map = SearchTest.map(manual, R.id.map_manual_location);
		manual.findViewById(R.id.btn_find).performClick();
		Thread.sleep(200);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(1, map.getMarkers().size());
		((EditText) manual.findViewById(R.id.et_location)).setText("Atlantis");
		manual.findViewById(R.id.btn_find).performClick();
		Async.waitUntil(() -> "Sorry!! No Location Found".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, map.getMarkers().size());
		assertEquals("India", map.getMarkers().get(0).getTitle());
		shadowOf(manual).clickMenuItem(R.id.action_save_location);
		assertEquals("No Location to Save", ShadowToast.getTextOfLatestToast());
		assertFalse(PreferenceHelper.getStaticLocation(context));

		map.dragMarker(map.getMarkers().get(0), new LatLng(40.7128, -74.006));
		assertEquals("New Location", map.getMarkers().get(0).getTitle());
		shadowOf(manual).clickMenuItem(R.id.action_save_location);
		assertEquals(40.7128, PreferenceHelper.getStaticLat(context), 1e-4);
		assertEquals(-74.006, PreferenceHelper.getStaticLng(context), 1e-4);
	}
}
