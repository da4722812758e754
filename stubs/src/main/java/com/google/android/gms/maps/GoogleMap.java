/*
 * Stand-in for Google Maps' GoogleMap (a renderer and a Google service that can't be had here).
 * It draws nothing: it keeps the markers, camera position and listeners that the app hands it, so
 * that a run can see them, and drag a marker or tap an info window as a user would.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

	public interface OnMarkerDragListener {
		void onMarkerDragStart(Marker marker);

		void onMarkerDrag(Marker marker);

		void onMarkerDragEnd(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	private final List<Marker> markers = new ArrayList<Marker>();
	private CameraPosition cameraPosition;
	private OnMarkerDragListener dragListener;
	private OnInfoWindowClickListener infoWindowClickListener;

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	public void clear() {
		markers.clear();
	}

	public void animateCamera(CameraUpdate update) {
		cameraPosition = update.position;
	}

	public void moveCamera(CameraUpdate update) {
		cameraPosition = update.position;
	}

	public CameraPosition getCameraPosition() {
		return cameraPosition;
	}

	public void setOnMarkerDragListener(OnMarkerDragListener listener) {
		dragListener = listener;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	/** The markers on the map, in the order they were added. */
	public List<Marker> getMarkers() {
		return new ArrayList<Marker>(markers);
	}

	/** Drags a draggable marker to a new point, telling the drag listener as the map would. */
	public void dragMarker(Marker marker, LatLng to) {
		if (!marker.isDraggable()) {
			return;
		}
		if (dragListener != null) {
			dragListener.onMarkerDragStart(marker);
		}
		marker.setPosition(to);
		if (dragListener != null) {
			dragListener.onMarkerDrag(marker);
			dragListener.onMarkerDragEnd(marker);
		}
	}

	/** Taps a marker's info window. */
	public void clickInfoWindow(Marker marker) {
		if (infoWindowClickListener != null) {
			infoWindowClickListener.onInfoWindowClick(marker);
		}
	}
}
