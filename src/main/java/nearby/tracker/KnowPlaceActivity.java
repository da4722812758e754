/*
 * Opening screen: a grid built from the fourteen Place_Types labels, where tapping a cell opens
 * that category's screen. For Hotels, it instead stores the place type "lodging" through
 * PreferenceHelper and opens SearchPlacesActivity directly. onCreate also configures the rating
 * prompt through AppRate and an analytics tracker kept in static fields. The options menu leads to
 * sharing, the store page, about, settings and the manual location screen. Back asks for
 * confirmation before ending the process.
 */
package nearby.tracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class KnowPlaceActivity extends Activity {

	/**
	 * Labels handed to ImageAdapter; the click handler compares the tapped cell's title against
	 * these same strings with contains, so a renamed label needs its matching check changed too.
	 */
	static final String[] Place_Types = { "Home Needs", "Car Services",
			"Civil & Social", "Education", "Hotels", "Companies", "Food",
			"Emergency", "Health", "Transport", "Market", "Life Style",
			"Entertainment", "Religious" };

	GridView gridView;

	public String searchItem;
	/**
	 * Static, so each onCreate replaces the shared instance, and other classes can reach it
	 * through the class name.
	 */
	public static GoogleAnalytics analytics;
	public static Tracker tracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_know_place);
		// The builder chain sets up the rating prompt and ends in monitor(); the dialog check,
		// showRateDialogIfMeetsConditions, only runs further down, after this setup. Button
		// presses are only logged with their int value.
		AppRate.with(this).setInstallDays(2)
				.setLaunchTimes(5)
				.setRemindInterval(2)
				.setShowNeutralButton(true).setDebug(false)
				.setOnClickButtonListener(new OnClickButtonListener() {

					@Override
					public void onClickButton(int which) {
						Log.d(KnowPlaceActivity.class.getName(),
								Integer.toString(which));

					}
				}).monitor();

		analytics = GoogleAnalytics.getInstance(this);
		// The period is in seconds, so queued hits are dispatched every 1800 s, i.e. every 30
		// minutes.
		analytics.setLocalDispatchPeriod(1800);

		tracker = analytics.newTracker("UA-00000000-0");
		tracker.enableExceptionReporting(true);
		tracker.enableAutoActivityTracking(true);

		AppRate.showRateDialogIfMeetsConditions(this);

		gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setAdapter(new ImageAdapter(this, Place_Types));

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

				// Routing uses the displayed title from the cell's gvTitle view, not position;
				// text that matches none of the checks below does nothing.
				String selectedItem = (String) ((TextView) v.findViewById(R.id.gvTitle))
						.getText();

				if (selectedItem.contains("Car Services")) {

					Intent intent = new Intent(KnowPlaceActivity.this,
							CarServicesActivity.class);
					startActivity(intent);

				} else if (selectedItem.contains("Civil & Social")) {

					Intent intent = new Intent(KnowPlaceActivity.this,
							CivilSocialActivity.class);
					startActivity(intent);

				} else if (selectedItem.contains("Companies")) {

					Intent intent = new Intent(KnowPlaceActivity.this,
							CompaniesActivity.class);
					startActivity(intent);

				} else if (selectedItem.contains("Education")) {

					Intent intent = new Intent(KnowPlaceActivity.this,
							EducationActivity.class);
					startActivity(intent);

				} else if (selectedItem.contains("Hotels")) {

					Intent intent = new Intent(KnowPlaceActivity.this,
							SearchPlacesActivity.class);
					// Hotels has no sub-category screen: "lodging" is stored as the place type
					// before the search screen is started.
					PreferenceHelper.setplaceType(KnowPlaceActivity.this
							.getApplicationContext(), "lodging");

					startActivity(intent);

				} else if (selectedItem.contains("Food")) {

					Intent intent = new Intent(KnowPlaceActivity.this,
							FoodActivity.class);
					startActivity(intent);

				} else if (selectedItem.contains("Emergency")) {

					Intent intent = new Intent(KnowPlaceActivity.this,
							EmergencyActivity.class);
					startActivity(intent);

				} else if (selectedItem.contains("Home Needs")) {

					Intent intent = new Intent(KnowPlaceActivity.this,
							HomeNeedsActivity.class);
					startActivity(intent);

				} else if (selectedItem.contains("Health")) {

					Intent intent = new Intent(KnowPlaceActivity.this,
							HealthActivity.class);
					startActivity(intent);

				} else if (selectedItem.contains("Religious")) {

					Intent intent = new Intent(KnowPlaceActivity.this,
							ReligiousActivity.class);
					startActivity(intent);

				} else if (selectedItem.contains("Transport")) {

					Intent intent = new Intent(KnowPlaceActivity.this,
							TransportActivity.class);
					startActivity(intent);

				} else if (selectedItem.contains("Market")) {

					Intent intent = new Intent(KnowPlaceActivity.this,
							MarketActivity.class);
					startActivity(intent);

				} else if (selectedItem.contains("Life Style")) {

					Intent intent = new Intent(KnowPlaceActivity.this,
							LifeStyleActivity.class);
					startActivity(intent);

				} else if (selectedItem.contains("Entertainment")) {

					Intent intent = new Intent(KnowPlaceActivity.this,
							EntertainmentActivity.class);
					startActivity(intent);

				}

			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.know_place, menu);
		return true;
	}

	@Override
	public void onBackPressed() {
		// Back never calls super, so the activity only closes through Yes, which finishes it and
		// then ends the process with System.exit(0); No has a null listener, so it just dismisses
		// the dialog.
		new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert).setTitle("Exit")
				.setMessage("Are you sure?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						KnowPlaceActivity.this.finish();
						System.exit(0);

					}
				}).setNegativeButton("No", null).show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int id = item.getItemId();
		if (id == R.id.action_share_app) {
			// Any failure building or launching the share chooser is swallowed, so the menu item
			// just does nothing.
			try {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				String text = "Now track unknown localities with an ease, find out great "
						+ "places nearby to stay,eat,play,enjoy and get there fast with Nearby Tracker."
						+ "\n\n"
						+ "https://goo.gl/qP0SbW";
				i.putExtra(Intent.EXTRA_TEXT, text);
				i.putExtra(Intent.EXTRA_SUBJECT,
						"Check this awesome app: Nearby Tracker");
				startActivity(Intent.createChooser(i, "Share Via"));
			} catch (Exception e) {
			}
		}
		if (id == R.id.action_rate) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=nearby.tracker"));
			startActivity(i);
		}
		if (id == R.id.action_about) {
			Intent i = new Intent(getApplicationContext(), AboutActivity.class);
			startActivity(i);
		}

		if (id == R.id.action_settings) {
			Intent i = new Intent(getApplicationContext(),
					SettingsActivity.class);
			startActivity(i);
		}
		if (id == R.id.action_setLocation) {
			Intent i = new Intent(getApplicationContext(),
					ManualActivity.class);
			startActivity(i);
		}

		// Ids are tested with separate ifs, and every path, matched or not, still returns the
		// superclass result.
		return super.onOptionsItemSelected(item);
	}
}
