/*
 * Opens the home screen and checks each of its five buttons in turn: the label, then the screen
 * that the intent started by its click names. The apps button must also carry the "applist" extra
 * "mainact", since that extra decides where back on the app list goes.
 */
package com.torbenix.android.intense7;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void eachButtonStartsItsScreen() {
		Activity main = Robolectric.setupActivity(MainActivity.class);
		assertStarts(main, R.id.start_button, "Start Workout", StartActivity.class);
		assertStarts(main, R.id.view_log_button, "View Log", ViewLogActivity.class);
		assertStarts(main, R.id.settings_button, "Settings", SettingsActivity.class);
		assertStarts(main, R.id.science_button, "Science", ScienceActivity.class);
		Intent appList = assertStarts(main, R.id.ourApps, "Our Apps", OurAppListActivity.class);
		assertEquals("mainact", appList.getStringExtra("applist"));
	}

	private static Intent assertStarts(Activity main, int buttonId, String label, Class<?> screen) {
		Button button = main.findViewById(buttonId);
		assertEquals(label, button.getText().toString());
		button.performClick();
		// getNextStartedActivity takes the intent off the shadow's queue, so each click is read
		// before the next button is pressed; a click that starts nothing gives null and fails on
		// getComponent.
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return started;
	}
}
