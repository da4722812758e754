/*
 * Mirrors the stored unit on a radio group and writes it back on every change.
 */
package nearby.tracker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioGroup;

/**
 * Chooses the unit in which a place's distance is shown: kilometres (0) or miles (1).
 */
public class SettingsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		RadioGroup unitGroup = (RadioGroup) findViewById(R.id.rg_distance_unit);
		// Any stored value other than 1 shows as km.
		unitGroup.check(PreferenceHelper.getDistanceUnit(getApplicationContext()) == 1
				? R.id.rb_miles : R.id.rb_km);
		// The listener is set after check(), so showing the stored value does not write it back.
		unitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				PreferenceHelper.setDistanceUnit(getApplicationContext(),
						checkedId == R.id.rb_miles ? 1 : 0);
			}
		});
	}
}
