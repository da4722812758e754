/*
 * Supplies five names and icons paired by index; "Place Of Worship" is searched as
 * "place_of_worship", "Hindu Temple" as "hindu_temple".
 */
package nearby.tracker;

/**
 * Lists the religious subcategories.
 */
public class ReligiousActivity extends SubCategoryListActivity {

	public ReligiousActivity() {
		super(new String[] { "Church", "Hindu Temple", "Mosque", "Synagogue",
				"Place Of Worship" },
				new Integer[] { R.drawable.church, R.drawable.hindu_temple,
						R.drawable.mosque, R.drawable.synagogue,
						R.drawable.place_of_worship });
	}
}
