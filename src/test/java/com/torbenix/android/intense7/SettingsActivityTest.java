/*
 * Tests the settings screen through its effect on a workout. A break time chosen in the spinner is
 * written to the "card" preferences under "brkTime", and the next workout's break dialog lasts
 * that long. Clicking the two switches turns off keep-screen-on and makes the workout log itself
 * as it starts. The statics in MainActivity and StartActivity are reset before each test, since
 * they outlive a single test.
 */
package com.torbenix.android.intense7;

import static com.torbenix.android.intense7.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	@Before
	public void setUp() {
		Screens.resetSharedState();
	}

	@Test
	public void breakTimeChoiceSetsTheWorkoutsBreakDialog() {
		SettingsActivity settings = openSettings();
		// The banner stays on the screen beside the settings table.
		assertSame(settings.findViewById(android.R.id.content), settings.adView.getParent().getParent());
		// The spinner is the second child of the first row inside trbreack, so a change to that
		// table's layout moves it.
		Spinner breakTime = (Spinner) ((ViewGroup) settings.trbreack.getChildAt(0)).getChildAt(1);
		assertEquals("5 sec", breakTime.getSelectedItem());
		// Position 3 stands for 15 seconds, as the stored value of 15000 ms checked next shows.
		breakTime.setSelection(3);
		// Idling the looper lets the spinner deliver its selection to its listener before the
		// preference is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(15000, settings.getSharedPreferences("card", Context.MODE_PRIVATE)
				.getInt("brkTime", -1));

		Screens.openFromHome(R.id.start_button, StartActivity.class);
		Dialog breakDialog = ShadowDialog.getLatestDialog();
		// After 14 s the 15 s break dialog still shows, and one more second closes it, which tells
		// the chosen time apart from the 5 s default.
		idle(14);
		assertTrue(breakDialog.isShowing());
		idle(1);
		assertFalse(breakDialog.isShowing());
	}

	@Test
	public void switchesReachTheWorkoutAndBackGoesHome() {
		SettingsActivity settings = openSettings();
		// Each click flips a switch from the state resetSharedState leaves: skipped workouts not
		// logged, screen kept on.
		settings.LogSkippedWrkout.performClick();
		settings.keepscreenOn.performClick();

		StartActivity workout = Screens.openFromHome(R.id.start_button, StartActivity.class).get();
		assertEquals(0, workout.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// "Log skipped workout" logs the workout as it starts.
		DatabaseHelper log = new DatabaseHelper(workout);
		log.getAllEntries();
		// getAllEntries loads the rows that getCount then returns; a count of one right after the
		// start means the workout was logged before any exercise ran.
		assertEquals("1", log.getCount()[0]);

		settings.onBackPressed();
		Screens.assertLeftForHome(settings);
	}

	private static SettingsActivity openSettings() {
		return Screens.openFromHome(R.id.settings_button, SettingsActivity.class).get();
	}
}
