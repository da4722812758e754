/*
 * Subclasses pass their names and icons to the constructor; onCreate hands both to the list
 * adapter and, on a tap, turns the tapped name into a place type, stores it, then starts the
 * search screen, which reads it back.
 */
package nearby.tracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.Locale;

/**
 * A category's list of subcategories, each with its icon; a tap stores the subcategory's place
 * type (e.g. "Fire Station" as "fire_station") and opens the search.
 */
public abstract class SubCategoryListActivity extends Activity {

	ListView list;
	// itemname and imgid are paired by index.
	final String[] itemname;
	final Integer[] imgid;

	/**
	 * Subclasses supply the arrays; the click handler indexes itemname by the tapped row.
	 */
	SubCategoryListActivity(String[] itemname, Integer[] imgid) {
		this.itemname = itemname;
		this.imgid = imgid;
	}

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
				Intent in = new Intent(getApplicationContext(),
						SearchPlacesActivity.class);
				// replace spaces with underscore
				String keyword = itemname[position].toLowerCase(Locale.ENGLISH).replace(' ', '_');
				// Stored before startActivity so the search screen finds it in its onCreate.
				PreferenceHelper.setplaceType(getApplicationContext(), keyword);
				startActivity(in);
			}
		});
	}
}
