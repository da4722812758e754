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
public class FoodActivity extends Activity {
	ListView list;

	// All the sub-categories of food category
	String[] itemname = { "Bakery", "Cafe", "Restaurant", "Meal Delivery",
			"Meal Takeaway", "Liquor Store", "Bar" };

	// Get the id of food image to show based on subcategory selected
	Integer[] imgid = { R.drawable.bakery, R.drawable.cafe,
			R.drawable.restaurant, R.drawable.meal_delivery,
			R.drawable.meal_takeaway, R.drawable.liquor_store,
			R.drawable.bar };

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
		 * the clicked sub-category of food to show the nearby places in
		 * map
		 */

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The position indexes itemname, and the adapter
				// shows imgid at the same index, so both arrays must stay the same length and
				// order.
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
				// The keyword, e.g. "Meal Takeaway" as "meal_takeaway", is handed over only
				// through PreferenceHelper, so it is stored before the activity starts.
				startActivity(in);

			}

		});

	}
}
