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
public class EntertainmentActivity extends Activity {
	ListView list;

	// All the sub-categories of entertainment category
	String[] itemname = { "Amusement Park", "Aquarium", "Art Gallery",
			"Bowling Alley", "Casino", "Campground", "Movie Rental",
			"Movie Theater", "Night Club", "Park", "Stadium", "Museum",
			"Library", "Zoo" };

	// Get the id of entertainment service image to show based on subcategory
	// selected
	Integer[] imgid = { R.drawable.amusement_park, R.drawable.aquarium,
			R.drawable.art_gallery, R.drawable.bowling_alley, R.drawable.casino,
			R.drawable.campground, R.drawable.movie_rental,
			R.drawable.movie_theater, R.drawable.night_club, R.drawable.park,
			R.drawable.stadium, R.drawable.museum, R.drawable.library,
			R.drawable.zoo };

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
		 * the clicked sub-category of entertainment services to show the
		 * nearby places in map
		 */

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// itemname and imgid are paired by index, so both
				// arrays must keep their fourteen entries in matching order when items are added
				// or moved.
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
				// The intent carries no extra. The keyword, e.g. "Movie Theater" as
				// "movie_theater", reaches the next screen only through PreferenceHelper, so it is
				// saved first.
				startActivity(in);

			}

		});

	}

}
