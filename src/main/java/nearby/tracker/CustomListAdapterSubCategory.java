package nearby.tracker;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**Custom list adapter to show the subcategories along with corresponding images of them*/

public class CustomListAdapterSubCategory extends ArrayAdapter<String> {

	private final Activity context;
	private final String[] itemname;
	private final Integer[] imgid;

	/**
	 * The rows are paired by index. itemname supplies the row count, and imgid must hold the icon
	 * for the same position.
	 */
	public CustomListAdapterSubCategory(Activity context, String[] itemname,
			Integer[] imgid) {
		// The count comes from itemname, so imgid needs at least as many entries, or
		// imgid[position] throws ArrayIndexOutOfBoundsException.
		super(context, R.layout.sub_categories_list, itemname);
		this.context = context;
		this.itemname = itemname;
		this.imgid = imgid;

	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		// A new row is inflated on every call, and the passed-in view is not reused. With a null
		// root, the attachToRoot flag is ignored and the row itself is returned.
		View rowView = inflater.inflate(R.layout.sub_categories_list, null,
				true);

		// Show the name of the subcategory of any category
		TextView txtTitle = (TextView) rowView
				.findViewById(R.id.subcategory_text);

		// Show the image of the subcategory of any category
		ImageView imageView = (ImageView) rowView
				.findViewById(R.id.subcategory_icon);

		txtTitle.setText(itemname[position]);

		/**
		 * Set Typeface object for the text.
		 * Giorgio font used in this project is in assets/font folder
		 */
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "font/Giorgio.ttf");

		// Apply typeface to the text 
		txtTitle.setTypeface(myTypeface);

		imageView.setImageResource(imgid[position]);

		return rowView;
	}
}
