/*
 * Lets the user pick a point on a map and save it as the app's fixed location. onCreate reads the
 * saved coordinates from PreferenceHelper and centres a draggable marker on them, or on 21, 78
 * titled "India" when both are zero. A finished drag copies the marker position into
 * static_latitude/static_longitude. The Find button geocodes typed text in a background
 * GeocoderTask, which replaces the marker and the same fields. Only the save menu item writes
 * those fields back to PreferenceHelper, so drags and searches are lost unless saved.
 */
package nearby.tracker;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;

public class ManualActivity extends Activity {

	private GoogleMap googleMap;
	private EditText etLocation;

	private LatLng marker_location;
	/**
	 * onCreate fills this initial instance; onPostExecute swaps in a fresh one after clearing the
	 * map.
	 */
	private MarkerOptions marker_current = new MarkerOptions();
	private String location;
	
	ConnectionDetector cd;
	Boolean isInternetPresent = false;

	/**
	 * Working coordinates shared by onCreate, the drag listener, GeocoderTask and the save item;
	 * 0.0, 0.0 is read as "nothing saved".
	 */
	double static_latitude,static_longitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manual);
		
		// The whole setup runs in one try, so any exception stops it at that point with a message.
		try{
        static_latitude = PreferenceHelper.getStaticLat(getApplicationContext());
        static_longitude = PreferenceHelper.getStaticLng(getApplicationContext());
        
        googleMap = ((MapFragment) getFragmentManager().findFragmentById(
				R.id.map_manual_location)).getMap();
		
		Button btn_find = (Button) findViewById(R.id.btn_find);
		etLocation = (EditText) findViewById(R.id.et_location);

		View.OnClickListener findClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				location = etLocation.getText().toString();
				hideSoftKeyboard(ManualActivity.this, v);

				// Empty text does nothing, and shows no message.
				if (location != null && !location.equals("")) {
					try {
						
						// Without a connection only a toast appears and no GeocoderTask starts;
						// any exception in this check is swallowed.
						cd = new ConnectionDetector(getApplicationContext());
					        isInternetPresent = cd.isConnectingToInternet();
					        // check for Internet status
					        if (!isInternetPresent) {
					            Toast.makeText(getApplicationContext(),
		                                "Please connect to Internet", Toast.LENGTH_SHORT).show();
					        }
					        
					        else{
					        
					    new GeocoderTask().execute(location);
					        }
					} catch (Exception e) {
					}
				}
			}
		};
		btn_find.setOnClickListener(findClickListener);
		
			 // Both coordinates must be non-zero to show the saved point at zoom 14; if exactly
			 // one is zero, none of the three blocks below runs.
			 if((static_latitude!=0.0) && (static_longitude!=0.0)){
				 
				 marker_location = new LatLng(static_latitude, static_longitude);
				 
				 CameraPosition cameraPosition = new CameraPosition.Builder()
							.target(marker_location).zoom(14).build();

					googleMap.animateCamera(CameraUpdateFactory
							.newCameraPosition(cameraPosition));

					// Setting the draggable parameter true
					marker_current.draggable(true).icon(
							BitmapDescriptorFactory.fromResource(R.drawable.mark_red));

					marker_current.position(marker_location).title("Saved Location");
				 
			 }
			 
			 
			
			  // This is not exclusive with the block above: saved coordinates of exactly 21, 78
			  // pass both checks, and this block then overrides the zoom to 3 and the title to
			  // "India".
			  if(static_latitude == 21 && static_longitude == 78){
				 
				 marker_location = new LatLng(static_latitude, static_longitude);
				 
				 CameraPosition cameraPosition = new CameraPosition.Builder()
							.target(marker_location).zoom(3).build();

					googleMap.animateCamera(CameraUpdateFactory
							.newCameraPosition(cameraPosition));

					// Setting the draggable parameter true
					marker_current.draggable(true).icon(
							BitmapDescriptorFactory.fromResource(R.drawable.mark_red));

					marker_current.position(marker_location).title("India");
				 
			 } 
			  
			   else if((static_latitude == 0.0) && (static_longitude == 0.0)){
					
					// With nothing saved the fields become 21, 78, so choosing save without moving
					// the marker is refused by the save item's check.
					static_latitude = 21;
					static_longitude = 78;
					
					marker_location = new LatLng(static_latitude, static_longitude);
					 
					 CameraPosition cameraPosition = new CameraPosition.Builder()
								.target(marker_location).zoom(3).build();

						googleMap.animateCamera(CameraUpdateFactory
								.newCameraPosition(cameraPosition));

						// Setting the draggable parameter true
						marker_current.draggable(true).icon(
								BitmapDescriptorFactory.fromResource(R.drawable.mark_red));

						marker_current.position(marker_location).title("India");
				}
			  
			  
		
			  // Added once, after whichever block ran; the drag listener below is set on the map,
			  // so it also covers the markers GeocoderTask adds later.
			  googleMap.addMarker(marker_current);
			  
			  Toast.makeText(getApplicationContext(), "Long press Marker to change position", Toast.LENGTH_LONG).show();
			  
			  
           googleMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
				
				@Override
				public void onMarkerDragStart(Marker marker) {
					
					Toast.makeText(getApplicationContext(), "Keep dragging to select new location...", Toast.LENGTH_SHORT).show();
				}
				
				@Override
				public void onMarkerDragEnd(Marker marker) {
					
					
					marker.setTitle("New Location");
					LatLng markerPosition = marker.getPosition();
					// Only the in-memory fields change; nothing is persisted until the save item
					// is chosen.
					static_latitude = markerPosition.latitude;
					static_longitude = markerPosition.longitude;
					
				}
				
				@Override
				public void onMarkerDrag(Marker marker) {
					
				}
			});
           
		}
		
		catch(Exception e){
			Toast.makeText(getApplicationContext(), "Sorry!! Unable to set up the map", Toast.LENGTH_SHORT).show();
		}
		
		
		
	}

	/**
	 * Uses the view's application window token with flags 0, which closes the keyboard for the
	 * window that holds the Find button.
	 */
	public static void hideSoftKeyboard(Activity activity, View view) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
	}

	private class GeocoderTask extends AsyncTask<String, Void, List<Address>> {

		/**
		 * Set in the background step and read in onPostExecute, to tell a failed lookup apart from
		 * an empty result.
		 */
		private IOException error;

		@Override
		protected List<Address> doInBackground(String... locationName) {
			// Creating an instance of Geocoder class
			Geocoder geocoder = new Geocoder(getApplicationContext());
			// Stays null when getFromLocationName throws; onPostExecute then treats it like "no
			// match", except for the message.
			List<Address> addresses = null;

			try {
				// Getting a maximum of 1 Address that matches the input text
				addresses = geocoder.getFromLocationName(locationName[0], 1);
			} catch (IOException e) {
				error = e;
			}
			return addresses;
		}

		@Override
		protected void onPostExecute(List<Address> addresses) {

			// Runs on the UI thread; both null and an empty list stop here, and only the toast
			// text differs, depending on error.
			if (addresses == null || addresses.size() == 0) {
				Toast.makeText(getApplicationContext(), error != null ? "Sorry!! Location search failed"
						: "Sorry!! No Location Found", Toast.LENGTH_SHORT).show();
				return;
			}
			try{
			// Clearing first removes the earlier marker, so only the geocoded one remains; any
			// failure later in this block is swallowed.
			googleMap.clear();

			// Using the first matching address
			Address address = addresses.get(0);
			
			// Updating the shared fields makes the found place what the save item will store.
			static_latitude = address.getLatitude();
			static_longitude = address.getLongitude();

			// Creating an instance of LatLng, to display in Google Map
			marker_location = new LatLng(address.getLatitude(), address
					.getLongitude());

			// The first address line is used when there is one; otherwise the text is ", <country>".
			String addressText = String.format(
					"%s, %s",
					address.getMaxAddressLineIndex() >= 0 ? address
							.getAddressLine(0) : "", address.getCountryName());

			marker_current = new MarkerOptions();
			marker_current.position(marker_location);
			marker_current.icon(
					BitmapDescriptorFactory.fromResource(R.drawable.mark_red))
					.draggable(true).title(addressText);

			// Zoom 8 is wider than the zoom 14 that onCreate uses for a saved location.
			CameraPosition cameraPosition = new CameraPosition.Builder()
					.target(marker_location).zoom(8).build();

			googleMap.animateCamera(CameraUpdateFactory
					.newCameraPosition(cameraPosition));
			googleMap.addMarker(marker_current);
			
			Toast.makeText(getApplicationContext(), "Long press Marker to change position", Toast.LENGTH_SHORT).show();
			}
			catch(Exception e){}
			

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.manual, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		
                    if (id == R.id.action_save_location) {
			
		       // Only the default point 21.0, 78.0 itself is refused.
		       if((static_latitude !=21.0) || (static_longitude !=78.0)){
		    	// The doubles are narrowed to float, which keeps about seven significant digits.
		    	// For example, 21.0, 79.0 is saved, because the || needs only one coordinate to
		    	// differ from 21, 78.
		    	PreferenceHelper.setStaticLat(getApplicationContext(), (float) static_latitude);
		    	PreferenceHelper.setStaticLng(getApplicationContext(), (float) static_longitude);
		    	PreferenceHelper.setStaticLocation(getApplicationContext(), true);
		    	Toast.makeText(getApplicationContext(), "Location Saved Successfully!!", Toast.LENGTH_SHORT).show();
		    }
		       else{
		    	   Toast.makeText(getApplicationContext(), "No Location to Save", Toast.LENGTH_SHORT).show();
		       }
		    
		
                    }

		return super.onOptionsItemSelected(item);
	}
}
