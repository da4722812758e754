package nearby.tracker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

public class SwipeActivity extends Activity implements SimpleGestureFilter.SimpleGestureListener {
	
	TextView txtDesc;
	private SimpleGestureFilter detector;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.swipe_screen);

		txtDesc = (TextView) findViewById(R.id.textDesc);
		txtDesc.setTypeface(Typeface.createFromAsset(getAssets(),
				"font/Giorgio.ttf"));
				
		// Detect touched area 
		detector = new SimpleGestureFilter(this,this);
		
	}
	
	/**
	 * The gesture filter sees every touch event first. The super call still runs, so the views
	 * receive touches as usual.
	 */
	public boolean dispatchTouchEvent(MotionEvent me){
		// Call onTouchEvent of SimpleGestureFilter class
	     this.detector.onTouchEvent(me);
	     return super.dispatchTouchEvent(me);
	}
	
	@Override
	public void onSwipe(int direction) {
		// a swipe in any of the four directions moves on
		switch (direction) {
		
        // Up, down and left fall through to right, so a swipe in any direction opens
        // KnowPlaceActivity and closes this screen. Other values do nothing.
        case SimpleGestureFilter.SWIPE_UP : 
        
        case SimpleGestureFilter.SWIPE_DOWN :  
        
        case SimpleGestureFilter.SWIPE_LEFT :  
            
        	case SimpleGestureFilter.SWIPE_RIGHT : 
        		Intent intent = new Intent(this, KnowPlaceActivity.class);
                startActivity(intent);
                finish();
                break;

	
		}
	}

	@Override
	public void onDoubleTap() {
		// A double tap has the same effect as a swipe.
		Intent intent = new Intent(this, KnowPlaceActivity.class);
        startActivity(intent);
        finish();
	}
	
}
