/*
 * Reads a cached position once, in the constructor; it never requests updates, so the values are
 * whatever the providers last recorded.
 */
package nearby.tracker;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known position, from GPS or else the network, read on construction and
 * stored as the user's position in PreferenceHelper.
 */
public class GPSTracker {

	private boolean canGetLocation;
	private double latitude;
	private double longitude;

	public GPSTracker(Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		Location location = null;
		try {
			// GPS is tried first; the network provider only when GPS has nothing cached.
			location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location == null) {
				location = locationManager
						.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
		} catch (SecurityException | IllegalArgumentException e) {
			// no permission, or no such provider on this device: no location
		}
		// On failure canGetLocation stays false, both coordinates stay 0, and the stored user
		// position is left unchanged.
		if (location != null) {
			canGetLocation = true;
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			// Stored as floats, so some precision of the doubles is lost.
			PreferenceHelper.setUserLat(context, (float) latitude);
			PreferenceHelper.setUserLng(context, (float) longitude);
		}
	}

	public boolean canGetLocation() {
		return canGetLocation;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
