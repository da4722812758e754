/*
 * Lists thirteen shopping sub-categories with icons; tapping one turns its name into a place-type
 * keyword, stores it through PreferenceHelper and opens SearchPlacesActivity.
 */
package nearby.tracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * toLowerCase() below uses the device's default locale; this annotation silences the lint warning
 * about that.
 */
@SuppressLint("DefaultLocale")
public class MarketActivity extends Activity {
	
	ListView list;
	
	/**
	 * Paired by index with imgid, and the click handler indexes this array by list position, so
	 * both arrays must keep the same order and length.
	 */
	String[] itemname ={
		"Bicycle Store",
		"Book Store",
	    "Clothing Store",
		"Convenience Store",
		"Department Store",
		"Electronics Store",
		  "Grocery Or Supermarket",
		  "Hardware Store",
		  "Home Goods Store",
		  "Jewelry Store",
		  "Shopping Mall",
		  "Shoe Store",
		  "Store"
		
	};

	Integer[] imgid={
			R.drawable.bicycle_store,
			R.drawable.book_store,
			R.drawable.clothing_store,
			R.drawable.convenience_store,
			R.drawable.department_store,
			R.drawable.electronics_store,
		 R.drawable.grocery_or_supermarket,
		 R.drawable.hardware_store,
		 R.drawable.home_goods_store,
		 R.drawable.jewelry_store,
		 R.drawable.shopping_mall,
		 R.drawable.shoe_store,
		 R.drawable.store
			
		};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview_subcategory);
		
		CustomListAdapterSubCategory adapter=new CustomListAdapterSubCategory(this, itemname, imgid);
		 list=(ListView) findViewById(R.id.list);
		 list.setAdapter(adapter);
		 
		 list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		    	@Override
		    	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		    		
		    	  	// Position indexes itemname directly instead of reading the clicked row, so
		    	  	// this relies on the adapter listing items in array order.
		    	  	String selecteditem = itemname[position];
		    	  	
		    	  	
		        	Intent in=new Intent(getApplicationContext(),SearchPlacesActivity.class);
		        	
		        	// Code to convert string into lowercase and replace any space with _ 
			        	
			        	String keyword = selecteditem.toLowerCase().replace(' ', '_');
			        	// For example, "Grocery Or Supermarket" is stored as
			        	// "grocery_or_supermarket" and "Store" as "store"; the intent carries no
			        	// extras, so the keyword travels only through PreferenceHelper.
			        	PreferenceHelper.setplaceType(getApplicationContext(),keyword);
		        	
		              startActivity(in);
		        
		          
		
		      }
		     }); 
		 
   
	}
	
	
	
	
}
