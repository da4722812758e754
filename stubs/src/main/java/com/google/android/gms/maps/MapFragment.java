/*
 * Stand-in for Google Maps' MapFragment: a fragment with a plain, empty view whose getMap() gives
 * the stand-in GoogleMap that keeps what the app puts on it.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {
	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return new View(inflater.getContext());
	}

	public final GoogleMap getMap() {
		return map;
	}
}
