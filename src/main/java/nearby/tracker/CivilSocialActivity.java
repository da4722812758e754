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
public class CivilSocialActivity extends Activity {
	ListView list;

	// All the sub-categories of civil services category
	String[] itemname = { "Accounting", "ATM", "Bank", "CourtHouse",
			"City Hall", "Embassy", "Establishment", "Finance", "Lawyer",
			"Local Government Office", "Post Office" };

	// Set the id of civil services image to show based on subcategory selected
	Integer[] imgid = { R.drawable.accounting, R.drawable.atm,
			R.drawable.bank, R.drawable.courthouse, R.drawable.city_hall,
			R.drawable.embassy, R.drawable.establishment, R.drawable.finance,
			R.drawable.lawyer, R.drawable.local_government_office,
			R.drawable.post_office };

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
		 * the clicked sub-category of civil & social services to show the
		 * nearby places in map
		 */
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// itemname and imgid are read at the same index, so
				// both must keep their eleven entries in matching order.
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
				// The keyword reaches the next screen only through PreferenceHelper, not the
				// intent. For example, "Local Government Office" becomes
				// "local_government_office", while "CourtHouse" has no space and becomes
				// "courthouse".
				startActivity(in);

			}

		});

	}
}
