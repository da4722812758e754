/* Stand-in for Google Maps' BitmapDescriptor: names the drawable a marker shows (0: the default). */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
	public final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
