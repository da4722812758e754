/*
 * Shows the about screen: a fixed layout with no logic of its own.
 */
package nearby.tracker;

import android.app.Activity;
import android.os.Bundle;

/**
 * A short text about the app.
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
