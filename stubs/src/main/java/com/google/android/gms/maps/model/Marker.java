/* Stand-in for Google Maps' Marker: a marker on the stand-in map, kept for a run to see and drive. */
package com.google.android.gms.maps.model;

public final class Marker {
	private LatLng position;
	private String title;
	private final String snippet;
	private final BitmapDescriptor icon;
	private final boolean draggable;

	public Marker(MarkerOptions options) {
		position = options.position;
		title = options.title;
		snippet = options.snippet;
		icon = options.icon;
		draggable = options.draggable;
	}

	public LatLng getPosition() {
		return position;
	}

	public void setPosition(LatLng position) {
		this.position = position;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSnippet() {
		return snippet;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}

	public boolean isDraggable() {
		return draggable;
	}
}
