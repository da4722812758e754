package nearby.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void settingsShowAndStoreTheDistanceUnit() {
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		assertTrue(((RadioButton) settings.findViewById(R.id.rb_km)).isChecked());
		settings.findViewById(R.id.rb_miles).performClick();
		assertEquals(1, PreferenceHelper.getDistanceUnit(RuntimeEnvironment.getApplication()));
		settings = Robolectric.setupActivity(SettingsActivity.class);
		assertTrue(((RadioButton) settings.findViewById(R.id.rb_miles)).isChecked());
		settings.findViewById(R.id.rb_km).performClick();
		assertEquals(0, PreferenceHelper.getDistanceUnit(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void aboutTellsWhatTheAppDoes() {
		AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
		assertTrue(((TextView) about.findViewById(R.id.about_text)).getText().toString()
				.startsWith("Nearby Tracker finds places"));
	}
}
