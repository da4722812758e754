package nearby.tracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Lists the emergency subcategories; a tap stores its place type and opens the search.
 */
@SuppressLint("DefaultLocale")
public class EmergencyActivity extends Activity {

	ListView list;
	// itemname and imgid are paired by index.
	String[] itemname = { "Fire Station", "Hospital", "Police" };
	Integer[] imgid = { R.drawable.fire_station, R.drawable.hospital,
			R.drawable.police };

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
				// replace spaces with underscore
				String keyword = selecteditem.toLowerCase().replace(' ', '_');
				PreferenceHelper.setplaceType(getApplicationContext(), keyword);
				startActivity(in);
			}
		});
	}
}
