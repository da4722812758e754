/*
 * Each getter and setter opens the same private preferences file and reads or writes one key;
 * setters use apply(), so writes are saved in the background but seen by later getters in the same
 * process. The subcategory list writes the place type and the search screen reads it; GPSTracker
 * writes the user position; SettingsActivity writes the unit. Coordinates are kept as floats, so
 * doubles lose precision on the way in.
 */
package nearby.tracker;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the place type to search, the location saved by hand, the device's
 * last position and the distance unit (0 km, 1 miles).
 */
public class PreferenceHelper {

	private static final String PREFS_NAME = "nearby_tracker";
	private static final String PLACE_TYPE = "place_type";
	private static final String STATIC_LAT = "static_lat";
	private static final String STATIC_LNG = "static_lng";
	private static final String STATIC_LOCATION = "static_location";
	private static final String USER_LAT = "user_lat";
	private static final String USER_LNG = "user_lng";
	private static final String DISTANCE_UNIT = "distance_unit";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static void setplaceType(Context context, String placeType) {
		prefs(context).edit().putString(PLACE_TYPE, placeType).apply();
	}

	public static String getplaceType(Context context) {
		// null until a subcategory has been chosen.
		return prefs(context).getString(PLACE_TYPE, null);
	}

	public static void setStaticLat(Context context, float latitude) {
		prefs(context).edit().putFloat(STATIC_LAT, latitude).apply();
	}

	public static float getStaticLat(Context context) {
		// 0 when nothing is saved; use getStaticLocation to tell that apart from a real 0.
		return prefs(context).getFloat(STATIC_LAT, 0);
	}

	public static void setStaticLng(Context context, float longitude) {
		prefs(context).edit().putFloat(STATIC_LNG, longitude).apply();
	}

	public static float getStaticLng(Context context) {
		return prefs(context).getFloat(STATIC_LNG, 0);
	}

	/**
	 * Flag that makes SearchPlacesActivity use the saved coordinates instead of the device's.
	 */
	public static void setStaticLocation(Context context, boolean saved) {
		prefs(context).edit().putBoolean(STATIC_LOCATION, saved).apply();
	}

	public static boolean getStaticLocation(Context context) {
		return prefs(context).getBoolean(STATIC_LOCATION, false);
	}

	public static void setUserLat(Context context, float latitude) {
		prefs(context).edit().putFloat(USER_LAT, latitude).apply();
	}

	public static float getUserLat(Context context) {
		return prefs(context).getFloat(USER_LAT, 0);
	}

	public static void setUserLng(Context context, float longitude) {
		prefs(context).edit().putFloat(USER_LNG, longitude).apply();
	}

	public static float getUserLng(Context context) {
		return prefs(context).getFloat(USER_LNG, 0);
	}

	public static void setDistanceUnit(Context context, int unit) {
		prefs(context).edit().putInt(DISTANCE_UNIT, unit).apply();
	}

	public static int getDistanceUnit(Context context) {
		// 0 (km) when never set; SettingsActivity shows any value other than 1 as km.
		return prefs(context).getInt(DISTANCE_UNIT, 0);
	}
}
