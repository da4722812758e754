package nearby.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.PlacesServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@ClassRule
	public static final PlacesService places = new PlacesService();

	static GoogleMap map(Activity activity, int id) {
		return ((MapFragment) activity.getFragmentManager().findFragmentById(id)).getMap();
	}

	private static SearchPlacesActivity search(String type) throws InterruptedException {
		PreferenceHelper.setplaceType(RuntimeEnvironment.getApplication(), type);
		final SearchPlacesActivity activity = Robolectric.setupActivity(SearchPlacesActivity.class);
		Async.waitUntil(() -> activity.isFinishing() || !activity.pDialog.isShowing());
		return activity;
	}

	@Test
	public void showsPlacesOfTheTypeAroundTheSavedLocationAndOpensOne() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		PreferenceHelper.setStaticLat(context, 51.5074f);
		PreferenceHelper.setStaticLng(context, -0.1278f);
		PreferenceHelper.setStaticLocation(context, true);
		GoogleMap map = map(search("lodging"), R.id.map_places);
		List<Marker> markers = map.getMarkers();
		assertEquals(2, markers.size());
		assertEquals("Thames View Hotel", markers.get(0).getTitle());
		assertEquals("12 River Walk, London", markers.get(0).getSnippet());
		assertEquals("Strand Inn", markers.get(1).getTitle());
		assertEquals(51.5074, map.getCameraPosition().target.latitude, 1e-4);
		map.clickInfoWindow(markers.get(0));
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SinglePlaceActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("ref-thames-hotel", next.getStringExtra(SinglePlaceActivity.KEY_REFERENCE));
	}

	@Test
	public void searchesAroundTheDeviceAndSaysSoWhenNothingIsNear() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(28.6139);
		location.setLongitude(77.2090);
		shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		assertEquals(1, map(search("cafe"), R.id.map_places).getMarkers().size());
		assertEquals(28.6139, PreferenceHelper.getUserLat(context), 1e-4);
		assertTrue(map(search("lodging"), R.id.map_places).getMarkers().isEmpty());
		assertEquals("Sorry! No places of this kind found nearby",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noLocationNoServiceOrNoConnectionSaysSo() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		assertTrue(search("cafe").isFinishing());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Couldn't get your location"));
		PreferenceHelper.setStaticLocation(context, true);
		PlacesServer stopped = PlacesServer.start(0, "stubs/places.json");
		stopped.stop();
		System.setProperty("places.url", stopped.url());
		search("cafe");
		System.setProperty("places.url", places.server.url());
		assertEquals("Sorry! Places could not be loaded", ShadowToast.getTextOfLatestToast());
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertTrue(search("cafe").isFinishing());
		assertEquals("Please connect to Internet", ShadowToast.getTextOfLatestToast());
	}
}
