package nearby.tracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Silences the lint warning for toLowerCase() without a Locale in the click handler, so the
 * device's default locale applies.
 */
@SuppressLint("DefaultLocale")
public class CarServicesActivity extends Activity {
	ListView list;

	// All the sub-categories of car services
	String[] itemname = { "Car Dealer", "Car Rental", "Car Repair", "Car Wash",
			"Gas Station", "Parking", "RV Park" };

	// Set the id of car services image to show based on subcategory selected
	Integer[] imgid = { R.drawable.car_dealer, R.drawable.car_rental,
			R.drawable.car_repair, R.drawable.car_wash, R.drawable.gas_station,
			R.drawable.parking, R.drawable.rv_park };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview_subcategory);

		/**
		 * Custom list adapter object shows list of subcategory name and icon
		 * in list format set in the adapter class
		 */
		CustomListAdapterSubCategory adapter = new CustomListAdapterSubCategory(
				this, itemname, imgid);

		list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);

		/**
		 * Set on item clicklistener and navigate to SearchPlacesActivity with
		 * the clicked sub-category of car services to show the nearby places in
		 * map
		 */

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The position indexes itemname directly, and the
				// adapter shows imgid at the same index, so both arrays must keep the same length
				// and order.
				String selecteditem = itemname[position];
				Intent in = new Intent(getApplicationContext(),
						SearchPlacesActivity.class);

				// replace spaces with underscore
				String keyword = selecteditem.toLowerCase().replace(' ', '_');

				// Get the subcategory selected for marking it in the map and
				// set the same through shared preference in
				// PreferenceHelper class
				PreferenceHelper
						.setplaceType(getApplicationContext(), keyword);
				// The intent carries no extra. The keyword, e.g. "Car Dealer" as "car_dealer", is
				// passed on only through PreferenceHelper, so it is saved before the activity
				// starts.
				startActivity(in);

			}

		});

	}
}
