/*
 * Lists six kinds of transport places, each with an icon. Tapping one stores a lower-case place
 * type in preferences, then opens SearchPlacesActivity.
 */
package nearby.tracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

@SuppressLint("DefaultLocale")
public class TransportActivity extends Activity {

	ListView list;
	/**
	 * Parallel to imgid: each index pairs a label with its icon, so the two arrays must stay in
	 * the same order and length.
	 */
	String[] itemname = { "Airport", "Bus Station", "Train Station",
			"Taxi Stand", "Travel Agency", "Subway Station" };
	Integer[] imgid = { R.drawable.airport, R.drawable.bus_station,
			R.drawable.train_station, R.drawable.taxi_stand,
			R.drawable.travel_agency, R.drawable.subway_station };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview_subcategory);
		CustomListAdapterSubCategory adapter = new CustomListAdapterSubCategory(
				this, itemname, imgid);
		list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String selecteditem = itemname[position];
				Intent in = new Intent(getApplicationContext(),
						SearchPlacesActivity.class);
				// Turns the label into a type keyword, for example "Bus Station" becomes
				// "bus_station".
				String keyword = selecteditem.toLowerCase().replace(' ', '_');
				PreferenceHelper.setplaceType(getApplicationContext(), keyword);
				startActivity(in);

			}
		});
	}

}
