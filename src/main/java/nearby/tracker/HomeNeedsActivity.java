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
public class HomeNeedsActivity extends Activity {
	ListView list;

	// All the sub-categories of home needs services category
	String[] itemname = { "Electrician", "Plumber", "Locksmith", "Laundry",
			"Furniture Store", "Florist", "Pet Store", "Roofing Contractor" };

	// Get the id of home needs image to show based on subcategory selected
	Integer[] imgid = { R.drawable.electrician, R.drawable.plumber,
			R.drawable.locksmith, R.drawable.laundry,
			R.drawable.furniture_store, R.drawable.florist,
			R.drawable.pet_store, R.drawable.roofing_contractor };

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
		 * the clicked sub-category of home needs services to show the
		 * nearby places in map
		 */
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes itemname directly, and the
				// adapter shows imgid at the same index, so the eight entries of each must stay
				// aligned.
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
				// The keyword, e.g. "Roofing Contractor" as "roofing_contractor", is passed on
				// only through PreferenceHelper, so it is stored before startActivity.
				startActivity(in);

			}

		});

	}
}
