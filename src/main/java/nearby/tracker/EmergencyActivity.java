/*
 * Supplies three names and icons, paired by index; a tap on "Fire Station" stores "fire_station".
 */
package nearby.tracker;

/**
 * Lists the emergency subcategories.
 */
public class EmergencyActivity extends SubCategoryListActivity {

	public EmergencyActivity() {
		super(new String[] { "Fire Station", "Hospital", "Police" },
				new Integer[] { R.drawable.fire_station, R.drawable.hospital,
						R.drawable.police });
	}
}
