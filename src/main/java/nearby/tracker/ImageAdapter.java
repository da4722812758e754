/*
 * Fills a grid with one cell per category label. Each cell shows the label in the Giorgio asset
 * font and an icon chosen by comparing the label, ignoring case, against fourteen fixed category
 * names. placeTypes drives both the cell count and each cell's content, so the grid shows exactly
 * as many cells as the array has entries.
 */
package nearby.tracker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageAdapter extends BaseAdapter {
	private Context context;
	private final String[] placeTypes;

	public ImageAdapter(Context context, String[] placeTypes) {
		this.context = context;
		this.placeTypes = placeTypes;

	}

	public int getCount() {
		return this.placeTypes.length;
	}

	/**
	 * This returns null for every position, and getItemId returns 0, so callers must read the
	 * label from placeTypes by position themselves.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View view, ViewGroup parent) {

		View gridView;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A view passed back by the grid is reused rather than inflated again. Only a null view
		// causes a new gridview_item to be inflated.
		if (view == null) {

			gridView = inflater.inflate(R.layout.gridview_item, null);
		} else {
			gridView = view;
		}

		/**
		 * Get the textview object of the gridview element and  
		 * show it with the set text and style*/

		TextView textView = (TextView) gridView.findViewById(R.id.gvTitle);
		// A position past the end of placeTypes throws ArrayIndexOutOfBoundsException, so the
		// position must stay below getCount.
		textView.setText(placeTypes[position]);

		/**Set the typeface style for text*/
		Typeface myTypeface = Typeface.createFromAsset(
				context.getAssets(), "font/Giorgio.ttf");
		// The font is created from assets again on every getView call, including for reused cells.
		textView.setTypeface(myTypeface);

		ImageView imageView = (ImageView) gridView.findViewById(R.id.gvIcon);

		
		/* Get the image object and icon object 
		 * of the gridviewitem and set it according to the category selected*/
		String place = placeTypes[position];
		// Matching ignores case, so "car services" also selects car_main. A label that matches
		// none of the fourteen names gets no setImageResource call.
		if (place.equalsIgnoreCase("Car Services")) {
			imageView.setImageResource(R.drawable.car_main);
		} else if (place.equalsIgnoreCase("Civil & Social")) {
			imageView.setImageResource(R.drawable.civil_main);
		} else if (place.equalsIgnoreCase("Education")) {
			imageView.setImageResource(R.drawable.education_main);
		} else if (place.equalsIgnoreCase("Home Needs")) {
			imageView.setImageResource(R.drawable.home_main);
		} else if (place.equalsIgnoreCase("Emergency")) {
			imageView.setImageResource(R.drawable.emergency_main);
		} else if (place.equalsIgnoreCase("Companies")) {
			imageView.setImageResource(R.drawable.companies_main);
		} else if (place.equalsIgnoreCase("Food")) {
			imageView.setImageResource(R.drawable.food_main);
		} else if (place.equalsIgnoreCase("Hotels")) {
			imageView.setImageResource(R.drawable.hotel_main);
		} else if (place.equalsIgnoreCase("Health")) {
			imageView.setImageResource(R.drawable.health_main);
		} else if (place.equalsIgnoreCase("Transport")) {
			imageView.setImageResource(R.drawable.transport_main);
		} else if (place.equalsIgnoreCase("Market")) {
			imageView.setImageResource(R.drawable.market_main);
		} else if (place.equalsIgnoreCase("Life Style")) {
			imageView.setImageResource(R.drawable.lifestyle_main);
		} else if (place.equalsIgnoreCase("Entertainment")) {
			imageView.setImageResource(R.drawable.entertainment_main);
		} else if (place.equalsIgnoreCase("Religious")) {
			imageView.setImageResource(R.drawable.religious_main);
		}

		return gridView;
	}

}
