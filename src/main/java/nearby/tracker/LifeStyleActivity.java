package nearby.tracker;

/**
 * Lists the life style subcategories.
 */
public class LifeStyleActivity extends SubCategoryListActivity {

	public LifeStyleActivity() {
		super(new String[] { "Beauty Salon", "Gym", "Hair Care", "Spa" },
				new Integer[] { R.drawable.beauty_salon, R.drawable.gym,
						R.drawable.hair_care, R.drawable.spa });
	}
}
