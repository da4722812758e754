package nearby.tracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Lists the health subcategories. toLowerCase() in the click handler uses the device's default
 * locale, since no Locale is passed.
 */
public class HealthActivity extends Activity {
	ListView list;

	// Get all the sub-categories of health category
	String[] itemname = { "Doctor", "Dentist", "Health", "Hospital",
			"Pharmacy", "Physiotherapist", "Veterinary Care" };

	// Get the id of health image to show based on subcategory selected
	Integer[] imgid = { R.drawable.doctor, R.drawable.dentist,
			R.drawable.health, R.drawable.hospital, R.drawable.pharmacy,
			R.drawable.physiotherapist, R.drawable.veterinary_care };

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
		 * the clicked sub-category of health care services to show the
		 * nearby places in map
		 */

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// itemname and imgid are paired by index, so both
				// arrays must keep their seven entries in the same order.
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
				// The intent carries no extra. The keyword, e.g. "Veterinary Care" as
				// "veterinary_care", reaches the next screen only through PreferenceHelper, so it
				// is saved first.
				startActivity(in);

			}

		});

	}

}
