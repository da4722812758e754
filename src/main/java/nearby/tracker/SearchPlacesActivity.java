/*
 * Decides the search point, then searches in the background and shows the results on a map.
 * onCreate checks the network first and the location second, finishing the screen if either is
 * missing, and only then starts LoadPlaces with the place type stored by the subcategory list.
 * LoadPlaces fills nearPlaces on a worker thread, and onPostExecute, on the main thread, reads it,
 * adds markers and records each marker's reference, which the info-window listener later looks up.
 */
package nearby.tracker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the places of the stored place type around the saved location, or else the device's, as
 * markers on a map. A marker's info window opens that place's details.
 */
public class SearchPlacesActivity extends Activity {

	/** How far around the point places are searched, in metres. */
	public static final double RADIUS = 5000;

	GoogleMap googleMap;
	ConnectionDetector cd;
	GPSTracker gpsTracker;
	GooglePlaces googlePlaces;
	PlacesList nearPlaces;
	ProgressDialog pDialog;

	/**
	 * The search point, filled in onCreate from the saved location or the tracker before
	 * LoadPlaces runs; saved values are floats widened to double.
	 */
	double latitude;
	double longitude;

	/** The reference of the place behind each marker. */
	private final Map<Marker, String> references = new HashMap<Marker, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_places);

		googleMap = ((MapFragment) getFragmentManager().findFragmentById(
				R.id.map_places)).getMap();

		cd = new ConnectionDetector(getApplicationContext());
		// Checked before the location, so with no network the screen closes at once.
		if (!cd.isConnectingToInternet()) {
			Toast.makeText(getApplicationContext(), "Please connect to Internet",
					Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		// A location saved by hand comes before the device's own.
		if (PreferenceHelper.getStaticLocation(getApplicationContext())) {
			latitude = PreferenceHelper.getStaticLat(getApplicationContext());
			longitude = PreferenceHelper.getStaticLng(getApplicationContext());
		} else {
			gpsTracker = new GPSTracker(this);
			// With no last known position the tracker leaves both coordinates at 0, so the screen
			// closes rather than searching there.
			if (!gpsTracker.canGetLocation()) {
				Toast.makeText(getApplicationContext(),
						"Couldn't get your location. Turn on location or set one by hand",
						Toast.LENGTH_LONG).show();
				finish();
				return;
			}
			latitude = gpsTracker.getLatitude();
			longitude = gpsTracker.getLongitude();
		}

		googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

			@Override
			public void onInfoWindowClick(Marker marker) {
				// Markers not added from a search result have no reference and are ignored.
				String reference = references.get(marker);
				if (reference != null) {
					Intent in = new Intent(getApplicationContext(),
							SinglePlaceActivity.class);
					in.putExtra(SinglePlaceActivity.KEY_REFERENCE, reference);
					startActivity(in);
				}
			}
		});

		// The stored place type goes to the search as is, null when no subcategory has been chosen
		// yet.
		new LoadPlaces().execute(PreferenceHelper.getplaceType(getApplicationContext()));
	}

	/**
	 * Searches in the background, then puts the places on the map.
	 */
	class LoadPlaces extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is not cancelable, so the user waits until onPostExecute dismisses it.
			pDialog = new ProgressDialog(SearchPlacesActivity.this);
			pDialog.setMessage("Loading Places...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {
			googlePlaces = new GooglePlaces();
			try {
				// Any failure, network or parsing, is only logged and leaves nearPlaces null,
				// which onPostExecute reports.
				nearPlaces = googlePlaces.search(latitude, longitude, RADIUS, args[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			pDialog.dismiss();
			LatLng point = new LatLng(latitude, longitude);
			// The camera centres on the search point at zoom 14 whether or not places arrived.
			googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 14));

			// Null means the request failed; otherwise the service's status picks between markers,
			// a none-found message and an error message naming the status.
			if (nearPlaces == null) {
				Toast.makeText(getApplicationContext(),
						"Sorry! Places could not be loaded", Toast.LENGTH_SHORT).show();
			} else if ("OK".equals(nearPlaces.status) && nearPlaces.results != null) {
				for (Place place : nearPlaces.results) {
					Marker marker = googleMap.addMarker(new MarkerOptions()
							.position(new LatLng(place.geometry.location.lat,
									place.geometry.location.lng))
							.title(place.name).snippet(place.vicinity));
					// Stored so a click on this marker's info window can open the place's details.
					references.put(marker, place.reference);
				}
			} else if ("ZERO_RESULTS".equals(nearPlaces.status)) {
				Toast.makeText(getApplicationContext(),
						"Sorry! No places of this kind found nearby", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getApplicationContext(),
						"Sorry! An error occurred: " + nearPlaces.status, Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
}
