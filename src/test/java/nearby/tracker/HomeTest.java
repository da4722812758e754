/*
 * Checks the home grid and where each cell leads: the category screens and their subcategory
 * lists, the search shortcut, the options menu and the exit dialog. Clicks go through adapter-made
 * cells, and started activities are read from the application's recorded queue, so nothing is
 * actually opened.
 */
package nearby.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Indexed by grid position: cell i must open SCREENS[i]. Position 4 is the only one that goes
	 * straight to the search.
	 */
	private static final Class<?>[] SCREENS = { HomeNeedsActivity.class,
			CarServicesActivity.class, CivilSocialActivity.class, EducationActivity.class,
			SearchPlacesActivity.class, CompaniesActivity.class, FoodActivity.class,
			EmergencyActivity.class, HealthActivity.class, TransportActivity.class,
			MarketActivity.class, LifeStyleActivity.class, EntertainmentActivity.class,
			ReligiousActivity.class };

	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Builds the cell from the adapter and clicks it, so no laid-out child views are needed and
	 * the cell comes back to inspect.
	 */
	private static View click(android.widget.AbsListView list, int position) {
		View cell = list.getAdapter().getView(position, null, list);
		list.performItemClick(cell, position, position);
		return cell;
	}

	@Test
	public void gridShowsTheCategoriesEachWithItsIcon() {
		GridView grid = Robolectric.setupActivity(KnowPlaceActivity.class)
				.findViewById(R.id.gridView1);
		// Fourteen categories, one per entry of SCREENS.
		assertEquals(14, grid.getAdapter().getCount());
		Set<Integer> icons = new HashSet<Integer>();
		for (int i = 0; i < 14; i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			assertEquals(KnowPlaceActivity.Place_Types[i],
					((TextView) cell.findViewById(R.id.gvTitle)).getText());
			icons.add(shadowOf(((ImageView) cell.findViewById(R.id.gvIcon)).getDrawable())
					.getCreatedFromResId());
		}
		// A set of resource ids: 14 entries mean no two cells share an icon.
		assertEquals(14, icons.size());
	}

	@Test
	public void eachCategoryOpensItsListOfSubcategoriesWithIcons() {
		GridView grid = Robolectric.setupActivity(KnowPlaceActivity.class)
				.findViewById(R.id.gridView1);
		for (int i = 0; i < SCREENS.length; i++) {
			click(grid, i);
			Intent next = nextStarted();
			assertEquals(SCREENS[i].getName(), next.getComponent().getClassName());
			// The search cell stores its own place type instead of opening a list.
			if (SCREENS[i] == SearchPlacesActivity.class) {
				assertEquals("lodging",
						PreferenceHelper.getplaceType(RuntimeEnvironment.getApplication()));
				continue;
			}
			// Each category screen is built here to check its list, since the recorded intent is
			// never run.
			ListView list = Robolectric.buildActivity(SCREENS[i].asSubclass(Activity.class))
					.setup().get().findViewById(R.id.list);
			assertTrue(list.getAdapter().getCount() > 0);
			for (int row = 0; row < list.getAdapter().getCount(); row++) {
				View view = list.getAdapter().getView(row, null, list);
				assertNotNull(((ImageView) view.findViewById(R.id.subcategory_icon)).getDrawable());
			}
		}
	}

	@Test
	public void subcategoryStoresItsKeywordAndOpensTheSearch() {
		ListView list = Robolectric.setupActivity(FoodActivity.class).findViewById(R.id.list);
		// Row 5 of the food list, "Liquor Store", is stored as "liquor_store".
		View row = click(list, 5);
		assertEquals("Liquor Store", ((TextView) row.findViewById(R.id.subcategory_text)).getText());
		assertEquals("liquor_store",
				PreferenceHelper.getplaceType(RuntimeEnvironment.getApplication()));
		assertEquals(SearchPlacesActivity.class.getName(),
				nextStarted().getComponent().getClassName());
	}

	@Test
	public void menuItemsDoTheirParts() {
		KnowPlaceActivity home = Robolectric.setupActivity(KnowPlaceActivity.class);
		// Share opens a chooser wrapping a send intent; rate opens the store page for this
		// package.
		shadowOf(home).clickMenuItem(R.id.action_share_app);
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND,
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		shadowOf(home).clickMenuItem(R.id.action_rate);
		assertEquals("https://play.google.com/store/apps/details?id=nearby.tracker",
				nextStarted().getDataString());
		// The remaining items open their screens; the two arrays are paired by index.
		int[] items = { R.id.action_about, R.id.action_settings, R.id.action_setLocation };
		Class<?>[] screens = { AboutActivity.class, SettingsActivity.class, ManualActivity.class };
		for (int i = 0; i < items.length; i++) {
			shadowOf(home).clickMenuItem(items[i]);
			assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
		}
	}

	@Test
	public void backAsksExitAndNoKeepsTheAppOpen() {
		KnowPlaceActivity home = Robolectric.setupActivity(KnowPlaceActivity.class);
		home.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Lets the dismissal run before checking that the dialog is gone and the home screen stays
		// open.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());
	}
}
