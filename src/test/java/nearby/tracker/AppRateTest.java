/*
 * Drives the rating prompt through the home screen and through AppRate directly, seeding the
 * prompt's preferences file to move dates into the past. The first test walks remind later, rate
 * and decline in turn and checks the button codes the home screen logged; the second checks each
 * threshold against the singleton's own settings.
 */
package nearby.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppRateTest {

	private static final long DAY = 24L * 60 * 60 * 1000;

	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences(AppRate.PREFS_NAME, Context.MODE_PRIVATE);

	/**
	 * Backdates a stored time by whole days.
	 */
	private void daysAgo(String key, int days) {
		prefs.edit().putLong(key, System.currentTimeMillis() - days * DAY).commit();
	}

	/** Starts the home grid and gives the rate dialog it showed, or null. */
	private static AlertDialog startHome() {
		// Counts the dialogs shown before, so only a new one is taken as this start's.
		int shown = ShadowDialog.getShownDialogs().size();
		Robolectric.setupActivity(KnowPlaceActivity.class);
		List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
		return dialogs.size() > shown ? (AlertDialog) dialogs.get(dialogs.size() - 1) : null;
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Lets the main thread finish the work queued by the click, such as dismissing the dialog.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void promptShowsWhenDueAndEachButtonDoesItsPart() {
		// A fresh install has no install date, so the first start shows nothing.
		assertEquals(null, startHome());
		daysAgo(AppRate.INSTALL_DATE, 3);
		prefs.edit().putInt(AppRate.LAUNCH_TIMES, 4).commit();
		AlertDialog dialog = startHome();
		assertEquals("Remind Me Later", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
		press(dialog, AlertDialog.BUTTON_NEUTRAL);
		// Remind later was just pressed, so the interval blocks the next start.
		assertEquals(null, startHome());

		// Backdating the remind date makes the prompt due again.
		daysAgo(AppRate.REMIND_DATE, 3);
		press(startHome(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("https://play.google.com/store/apps/details?id=nearby.tracker",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
						.getDataString());
		assertEquals(null, startHome());

		// Rating turned the prompt off; it is turned back on to test decline.
		prefs.edit().putBoolean(AppRate.SHOW_DIALOG, true).commit();
		press(startHome(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(null, startHome());

		List<String> reported = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(KnowPlaceActivity.class.getName())) {
			reported.add(item.msg);
		}
		// Neutral -3, positive -1, negative -2, in the order they were pressed.
		assertEquals(List.of("-3", "-1", "-2"), reported);
	}

	@Test
	public void thresholdsOfStartsAndDaysMustBothBeMet() {
		AppRate rate = AppRate.with(RuntimeEnvironment.getApplication()).setInstallDays(2)
				.setLaunchTimes(5).setRemindInterval(2).setDebug(false);
		daysAgo(AppRate.INSTALL_DATE, 3);
		prefs.edit().putInt(AppRate.LAUNCH_TIMES, 4).commit();
		assertFalse(rate.shouldShowRateDialog());
		rate.monitor();
		assertTrue(rate.shouldShowRateDialog());
		daysAgo(AppRate.INSTALL_DATE, 1);
		assertFalse(rate.shouldShowRateDialog());
		assertTrue(rate.setDebug(true).shouldShowRateDialog());
		// The singleton keeps its settings, so debug is switched back off.
		rate.setDebug(false);
	}
}
