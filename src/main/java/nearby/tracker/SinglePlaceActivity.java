/*
 * Shows the details of one place chosen on another screen. onCreate picks the starting coordinates
 * from preferences (a fixed static location when that option is on, otherwise the stored user
 * location) and starts LoadSinglePlaceDetails with the place reference from the intent. That task
 * fetches PlaceDetails off the UI thread, then fills the labels, works out the distance in the
 * preferred unit and wires the navigation, website and call actions. The click listeners and the
 * share menu read fields set only after loading, so they act on data only once the task has
 * finished.
 */
package nearby.tracker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;

public class SinglePlaceActivity extends Activity {

	/**
	 * Mean Earth radius in kilometres; multiplying the central angle in radians by it gives
	 * kilometres.
	 */
	public static final double AVERAGE_RADIUS_OF_EARTH = 6371.0;

	PreferenceHelper pref;

	/**
	 * Haversine great-circle distance. For two points one degree of latitude apart on one
	 * meridian, latDiff is 0.017453 rad, a is about 7.615e-5, c is 0.017453, so the result is
	 * about 111.19 km or 69.09 miles.
	 */
	public double calculateDistance(double userLat, double userLng,
            double venueLat, double venueLng) {
 
        double latDiff = Math.toRadians(userLat - venueLat);
        double lngDiff = Math.toRadians(userLng - venueLng);
        double a = Math.sin(latDiff / 2) * Math.sin(latDiff / 2) +
                Math.cos(Math.toRadians(userLat)) * Math.cos(Math.toRadians(venueLat)) *
                Math.sin(lngDiff / 2) * Math.sin(lngDiff / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        
        // A stored unit of 1 selects miles; any other value gives kilometres.
        if (PreferenceHelper.getDistanceUnit(getApplicationContext()) == 1) {
            // 0.621371 is the number of miles in one kilometre.
            return AVERAGE_RADIUS_OF_EARTH * c * 0.621371;     // Distance in miles
            }
        else {
        return (AVERAGE_RADIUS_OF_EARTH * c); // Distance in km
        	}
    }
	
	// Progress dialog
	ProgressDialog pDialog;

	// GPS Location
	GPSTracker gpsTracker;

	/**
	 * Static, so these are shared by every instance; the source pair is set in onCreate, the
	 * destination pair after details load, and the navigation listener reads all four.
	 */
	public static String sourceLat;
	public static String sourceLong;
	public static String destLat;
	public static String destLong;

	// Button
	Button navigationButton;
	Button callButton;

	// KEY Strings
	public static String KEY_REFERENCE = "reference"; // id of the place
	
	/**
	 * Distance in the unit chosen by preference, set only when details load successfully.
	 */
	public Double distance;
	public String distanceTrimmed;
	public String placeWebsite;
	public String phoneNo;
	/**
	 * A rating of 0.0 is shown as "Not Available" rather than as a score.
	 */
	public double rating;
	/**
	 * Stays false when the place reports no opening hours, so the open label is then not shown.
	 */
	public boolean open;
	public String openNow;
	public String schedule;
	
	/**
	 * Written on the background thread in doInBackground and read afterwards in onPostExecute and
	 * the share menu; it stays null if the fetch threw.
	 */
	PlaceDetails placeDetails;
	GooglePlaces googlePlaces;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single_place);
		
		navigationButton = (Button) findViewById(R.id.button_navigation);
		callButton = (Button) findViewById(R.id.button_call);
        
		Intent i = getIntent();

		gpsTracker = new GPSTracker(this);
		
		
		// A fixed location chosen in preferences takes priority over the user's stored position.
		if (PreferenceHelper.getStaticLocation(getApplicationContext()) == true) {
			sourceLat = String.valueOf(PreferenceHelper
					.getStaticLat(getApplicationContext()));
			sourceLong = String.valueOf(PreferenceHelper
					.getStaticLng(getApplicationContext()));
		} else {
			sourceLat = String.valueOf(PreferenceHelper
					.getUserLat(getApplicationContext()));
			sourceLong = String.valueOf(PreferenceHelper
					.getUserLng(getApplicationContext()));
		}

		// getting reference (id) of selected place
		String reference = i.getStringExtra(KEY_REFERENCE);

		// Calling a async background thread to load specified place details
		new LoadSinglePlaceDetails().execute(reference);

	}
	

	/**
	 * Background Async Task to get place details
	 * */
	class LoadSinglePlaceDetails extends AsyncTask<String, String, String> {

		/**
		 * Before showing progress dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Not cancelable, so the screen stays blocked until onPostExecute dismisses it.
			pDialog = new ProgressDialog(SinglePlaceActivity.this);
			pDialog.setMessage("Loading profile ...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();

		}

		/**
		 * getting Profile information
		 * */
		protected String doInBackground(String... args) {

			String reference = args[0];

			// creating Places class object
			googlePlaces = new GooglePlaces();

			// Any failure is only logged and leaves placeDetails null, which onPostExecute turns
			// into a toast and finish().
			try {
				// Loading place details
				placeDetails = googlePlaces.getPlaceDetails(reference);

			} catch (Exception e) {
				e.printStackTrace();
			}

			// The result is unused; onPostExecute reads the placeDetails field instead.
			return null;
		}

		/**
		 * After completing background task
		 * **/
		protected void onPostExecute(String result) {
			// dismiss the dialog
			pDialog.dismiss();

			// onPostExecute already runs on the UI thread, so this Runnable runs at once.
			runOnUiThread(new Runnable() {
				public void run() {

					// check for successful response

					if (placeDetails != null) {
						// A status other than "OK", or a missing result, leaves the screen as laid
						// out, without a toast; only a null placeDetails closes the activity.
						String status = placeDetails.status;

						// check place details status
						if (status.equals("OK")) {
							if (placeDetails.result != null) {
								String name = placeDetails.result.name;
								String address = placeDetails.result.formatted_address;
								String phone = placeDetails.result.formatted_phone_number;
								String latitude = Double
										.toString(placeDetails.result.geometry.location.lat);
								String longitude = Double
										.toString(placeDetails.result.geometry.location.lng);
								String website = placeDetails.result.website;
								rating = placeDetails.result.rating;
								try {
								// Reading open_now throws when opening hours are absent; the catch
								// then leaves open unchanged.
								open = placeDetails.result.opening_hours.open_now;
								} catch(Exception e) {
									
								}

								// Kept as text so "0.0" can be compared below.
								String ratingVal = String.valueOf(rating);

								// Copied into fields because the click listeners run later and
								// need these values.
								placeWebsite = website;
								// Assigned before the local phone is replaced by "Not present", so
								// phoneNo stays null when no number exists and the call button
								// reports that.
								phoneNo = phone;
								destLat = latitude;
								destLong = longitude;

								// In whichever unit the preference selects.
								distance = calculateDistance(
										Double.valueOf(sourceLat),
										Double.valueOf(sourceLong),
										Double.valueOf(destLat),
										Double.valueOf(destLong));
								// toPlainString avoids exponent form, so 0.0000123 becomes
								// "0.0000123" rather than "1.23E-5", which would otherwise be cut
								// to "1.23".
								String distanceText = BigDecimal.valueOf(distance).toPlainString();
								// Keeps at most the first four characters and truncates rather
								// than rounds. For example, 3.14159 gives "3.14", 2.999 gives
								// "2.99" and 0.0000123 gives "0.00".
								distanceTrimmed = distanceText
										.substring(0, Math.min(4, distanceText.length()));

								navigationButton
										.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View arg0) {

												// Only launches directions when both endpoints are
												// known.
												if (sourceLat != null
														&& destLat != null
														&& sourceLong != null
														&& destLong != null) {
													// saddr is the starting point and daddr the place,
													// each written as "lat,lng".
													Intent navigation = new Intent(
															Intent.ACTION_VIEW,
															Uri.parse("http://maps.google.com/maps?saddr="
																	+ sourceLat
																	+ ","
																	+ sourceLong
																	+ "&daddr="
																	+ destLat
																	+ ","
																	+ destLong));
													// Sends the intent straight to the maps activity
													// named here instead of letting the system choose an
													// app.
													navigation
															.setClassName(
																	"com.google.android.apps.maps",
																	"com.google.android.maps.MapsActivity");
													startActivity(navigation);
												}

											}
										});
								
								TextView nameL = (TextView) findViewById(R.id.name_label);
								TextView addressL = (TextView) findViewById(R.id.address_label);
								
								
								
								// The font is loaded from assets again for each view that uses it.
								nameL.setTypeface(Typeface.createFromAsset(
										getAssets(), "font/Giorgio.ttf"));
								nameL.setText(Html.fromHtml("<b>Name:</b>"));
								addressL.setText(Html.fromHtml("<b>Address:</b>"));
								addressL.setTypeface(Typeface.createFromAsset(
										getAssets(), "font/Giorgio.ttf"));

								// Displaying all the details in the view
								// single_place.xml
								TextView lbl_name = (TextView) findViewById(R.id.name);
								TextView lbl_address = (TextView) findViewById(R.id.address);
								TextView lbl_phone = (TextView) findViewById(R.id.phone);
								TextView lbl_distance = (TextView) findViewById(R.id.distance);
								TextView lbl_rating = (TextView) findViewById(R.id.rating);
								TextView lbl_website = (TextView) findViewById(R.id.website);
								TextView lbl_open = (TextView) findViewById(R.id.open_now);
								TextView tvCall = (TextView) findViewById(R.id.tv_call);
								TextView tvNav = (TextView) findViewById(R.id.tv_navigation);
								
								// Missing fields get placeholder text for display only; the fields
								// copied earlier keep their original values.
								if(name == null) name = "Not present";
								if(address == null) address = "Not present";
								if(phone == null) phone = "Not present";
								// For example, 4.3 becomes "4.3/5.0", while 0.0 becomes "Not
								// Available".
								if(ratingVal.equals("0.0")) ratingVal = "Not Available";
								else ratingVal += "/5.0";
								
								
								lbl_name.setTypeface(Typeface.createFromAsset(
										getAssets(), "font/Giorgio.ttf"));
								lbl_name.setText(name);
								
								
								
								lbl_address.setTypeface(Typeface.createFromAsset(
										getAssets(), "font/Giorgio.ttf"));
								lbl_address.setText(address);
								
								lbl_phone.setTypeface(Typeface.createFromAsset(
										getAssets(), "font/Giorgio.ttf"));
								lbl_phone.setText(Html.fromHtml("<b>Phone:</b> "+phone));

								
								lbl_distance
										.setTypeface(Typeface.createFromAsset(
												getAssets(), "font/Giorgio.ttf"));
								
								tvCall.setTypeface(Typeface.createFromAsset(
										getAssets(), "font/Giorgio.ttf"));
								tvCall.setText("Call");
								
								tvNav.setTypeface(Typeface.createFromAsset(
										getAssets(), "font/Giorgio.ttf"));
								tvNav.setText("Get Directions");
								
								// 0 labels the value KM and any other value Miles, matching the
								// unit chosen in calculateDistance for 0 and 1.
								int value=PreferenceHelper.getDistanceUnit(getApplicationContext()); 
								if(value==0) {
								lbl_distance.setText(Html
										.fromHtml("<b>Distance:</b> "
												+ distanceTrimmed+" KM"));
								} else {
									lbl_distance.setText(Html
											.fromHtml("<b>Distance:</b> "
													+ distanceTrimmed+" Miles"));
								}
								lbl_website
										.setTypeface(Typeface.createFromAsset(
												getAssets(), "font/Giorgio.ttf"));
								lbl_website.setText(website);
								lbl_rating
										.setTypeface(Typeface.createFromAsset(
												getAssets(), "font/Giorgio.ttf"));
								lbl_rating.setText(Html
										.fromHtml("<b>Rating:</b> "
												+ ratingVal));
								lbl_open
						.setTypeface(Typeface.createFromAsset(getAssets(),
								"font/Giorgio.ttf"));
								// The open label is only made visible and filled in when open_now
								// is true; otherwise it keeps its layout state.
								if (open == true) {
								lbl_open.setVisibility(View.VISIBLE);
								
										lbl_open.setTextColor(Color.RED);
										
				                  lbl_open.setText("Open Now");
								}
								
								// The website becomes a visible blue link only when the place has
								// one.
								if (placeWebsite != null) {
									lbl_website.setVisibility(View.VISIBLE);
									lbl_website.setTextColor(Color.BLUE);
									lbl_website
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View arg0) {
													Intent i = new Intent(
															Intent.ACTION_VIEW);
													i.setData(Uri
															.parse(placeWebsite));
													startActivity(i);

												}
											});
								}

								// ACTION_DIAL opens the dialer with the number filled in and does
								// not place the call; trim drops spaces at either end of the
								// number.
								callButton
										.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View arg0) {
												if (phoneNo != null) {
												Intent callIntent = new Intent(
														Intent.ACTION_DIAL);
												callIntent
														.setData(Uri
																.parse("tel:"
																		+ phoneNo.trim()));
												try {
												startActivity(callIntent);
												} catch (ActivityNotFoundException e) {
													// Shown when no app can handle the dial intent.
													Toast.makeText(
															getApplicationContext(),
															"Call failed, please try again later.",
															Toast.LENGTH_SHORT)
															.show();
												}
												} else {
													Toast.makeText(
															getApplicationContext(),
															"Phone Number Not Available",
															Toast.LENGTH_SHORT)
															.show();
												}
											}
										});
							}
						}

					} else {
						// A failed fetch closes the screen after telling the user.
						Toast.makeText(SinglePlaceActivity.this, "Sorry! Information not found", Toast.LENGTH_SHORT).show();
						finish();
					}

				}
			});

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.single_place_details, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// Shares the place's URL and a tagline as text, with the place name in the subject.
		if (id == R.id.action_share) {

			// If details have not loaded, reading placeDetails.result throws, the exception is
			// caught and nothing is shared.
			try {
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT,
						(placeDetails.result.url + "\n"
								+ "Discovered with: Nearby Tracker" + "\n\n"
								+ "https://links.example/app"));
				share.putExtra(Intent.EXTRA_SUBJECT, "Check this place:"
						+ placeDetails.result.name);
				startActivity(Intent.createChooser(share, "Share Place Via"));

			} catch (Exception e) {

			}

		}

		// The superclass result is returned even after handling share.
		return super.onOptionsItemSelected(item);
	}

}
