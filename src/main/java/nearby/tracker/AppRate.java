/*
 * Keeps the rating prompt's state in its own preferences file under the keys below: monitor()
 * updates it on each start, shouldShowRateDialog reads it, and the dialog's buttons write to it.
 * One shared instance carries the thresholds set through the chained setters, so a caller
 * configures it through with() before relying on showRateDialogIfMeetsConditions. Rating and
 * declining turn the prompt off for good; remind later only restarts the interval.
 */
package nearby.tracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * The rating prompt. monitor() records the install date and counts the app's starts;
 * showRateDialogIfMeetsConditions shows the dialog once enough starts and days have passed, unless
 * the user rated or declined, or asked to be reminded less than the interval ago.
 */
public final class AppRate {

	/**
	 * Package-visible so tests can read and seed the same preferences file and keys.
	 */
	static final String PREFS_NAME = "app_rate";
	static final String INSTALL_DATE = "install_date";
	static final String LAUNCH_TIMES = "launch_times";
	static final String REMIND_DATE = "remind_date";
	static final String SHOW_DIALOG = "show_dialog";

	/**
	 * One day in milliseconds, 86,400,000; the day thresholds are multiplied by it.
	 */
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	private static AppRate singleton;

	private Context context;
	/**
	 * Defaults: at least 10 days since the install date, at least 10 recorded starts, and at least
	 * 1 day since remind later was pressed.
	 */
	private int installDays = 10;
	private int launchTimes = 10;
	private int remindInterval = 1;
	private boolean showNeutralButton = true;
	/**
	 * When set, shouldShowRateDialog returns true without reading any stored state.
	 */
	private boolean debug;
	private OnClickButtonListener listener;

	private AppRate() {
	}

	/**
	 * Creates the instance once; later calls reuse it and keep any settings already made on it.
	 */
	public static AppRate with(Context context) {
		if (singleton == null) {
			singleton = new AppRate();
		}
		// The application context, not the caller's activity, is held, since the instance is
		// static and outlives any one screen.
		singleton.context = context.getApplicationContext();
		return singleton;
	}

	public AppRate setInstallDays(int installDays) {
		this.installDays = installDays;
		return this;
	}

	public AppRate setLaunchTimes(int launchTimes) {
		this.launchTimes = launchTimes;
		return this;
	}

	public AppRate setRemindInterval(int remindInterval) {
		this.remindInterval = remindInterval;
		return this;
	}

	public AppRate setShowNeutralButton(boolean showNeutralButton) {
		this.showNeutralButton = showNeutralButton;
		return this;
	}

	public AppRate setDebug(boolean debug) {
		this.debug = debug;
		return this;
	}

	public AppRate setOnClickButtonListener(OnClickButtonListener listener) {
		this.listener = listener;
		return this;
	}

	/** Records the install date on the first start and counts this start. */
	public void monitor() {
		SharedPreferences prefs = prefs();
		SharedPreferences.Editor editor = prefs.edit();
		// Only the first start stores the install date; later starts leave it alone.
		if (!prefs.contains(INSTALL_DATE)) {
			editor.putLong(INSTALL_DATE, System.currentTimeMillis());
		}
		// Both writes go through one editor and are saved together by apply(), which writes in the
		// background; a missing count starts from 0.
		editor.putInt(LAUNCH_TIMES, prefs.getInt(LAUNCH_TIMES, 0) + 1).apply();
	}

	/**
	 * Uses the singleton's current settings and returns whether the dialog was shown.
	 */
	public static boolean showRateDialogIfMeetsConditions(Activity activity) {
		AppRate appRate = with(activity);
		boolean show = appRate.shouldShowRateDialog();
		if (show) {
			appRate.showRateDialog(activity);
		}
		return show;
	}

	boolean shouldShowRateDialog() {
		if (debug) {
			return true;
		}
		SharedPreferences prefs = prefs();
		long now = System.currentTimeMillis();
		// All four must hold. With no install date stored, it defaults to now, so the day test
		// fails unless installDays is 0 or less; with no remind date it defaults to 0, so that
		// test passes. Example: launchTimes 5, installDays 2, 5 starts recorded and install 3 days
		// ago give true; install 1 day ago gives false.
		return prefs.getBoolean(SHOW_DIALOG, true)
				&& prefs.getInt(LAUNCH_TIMES, 0) >= launchTimes
				&& now - prefs.getLong(INSTALL_DATE, now) >= installDays * DAY_MILLIS
				&& now - prefs.getLong(REMIND_DATE, 0) >= remindInterval * DAY_MILLIS;
	}

	private void showRateDialog(final Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setTitle("Rate Nearby Tracker")
				.setMessage("If you enjoy using Nearby Tracker, would you mind taking a moment "
						+ "to rate it? Thanks for your support!")
				.setPositiveButton("Rate It Now", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
								"https://play.google.com/store/apps/details?id="
										+ activity.getPackageName()));
						activity.startActivity(i);
						// Rating turns the prompt off permanently, as declining does below.
						prefs().edit().putBoolean(SHOW_DIALOG, false).apply();
						report(which);
					}
				})
				.setNegativeButton("No, Thanks", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						prefs().edit().putBoolean(SHOW_DIALOG, false).apply();
						report(which);
					}
				});
		if (showNeutralButton) {
			builder.setNeutralButton("Remind Me Later", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Remind later leaves SHOW_DIALOG as it is and only moves the start of the
					// remind interval to now.
					prefs().edit().putLong(REMIND_DATE, System.currentTimeMillis()).apply();
					report(which);
				}
			});
		}
		builder.show();
	}

	/**
	 * which is the dialog's button constant: -1 positive, -2 negative, -3 neutral.
	 */
	private void report(int which) {
		if (listener != null) {
			listener.onClickButton(which);
		}
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
