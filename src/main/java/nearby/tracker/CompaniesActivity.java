package nearby.tracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.Locale;

/**
 * The click handler lowers the label in English, so "Insurance Agency" gives "insurance_agency"
 * whatever the device's locale.
 */
public class CompaniesActivity extends Activity {
	ListView list;
	// All the sub-categories of companies
	String[] itemname = { "Real Estate Agency", "Insurance Agency",
			"Moving Company" };

	// Get the id of companies image to show based on subcategory selected
	Integer[] imgid = { R.drawable.real_estate_agency,
			R.drawable.insurance_agency, R.drawable.moving_company };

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
		 * the clicked sub-category of companies to show the nearby places in
		 * map
		 */

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// itemname and imgid are paired by index, so both
				// arrays must keep their three entries in the same order.
				String selecteditem = itemname[position];
				Intent in = new Intent(getApplicationContext(),
						SearchPlacesActivity.class);

				// replace spaces with underscore
				String keyword = selecteditem.toLowerCase(Locale.ENGLISH).replace(' ', '_');

				// Get the subcategory selected for marking it in the map and
				// set the same through shared preference in
				// PreferenceHelper class
				PreferenceHelper
						.setplaceType(getApplicationContext(), keyword);
				// The keyword, e.g. "Real Estate Agency" as "real_estate_agency", is handed over
				// only through PreferenceHelper, so it is stored before startActivity.
				startActivity(in);

			}

		});

	}

}
