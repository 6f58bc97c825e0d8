/*
 * Drives StartActivity through its twelve exercises on Robolectric's main looper, with
 * Screens.idle moving time forward. Each exercise starts with a break dialog of BREAK_SECONDS and
 * then runs for EXERCISE_SECONDS. The tests cover skipping, pausing, leaving and returning, the
 * back prompts, sharing, the apps button, and how finished or skipped workouts reach the
 * DatabaseHelper log. Statics are reset before each test, since the activity keeps its flags
 * there. Prompts are answered through answer, which drains the looper so the click's effects have
 * happened before the next check.
 */
package com.torbenix.android.intense7;

import static com.torbenix.android.intense7.Screens.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	/**
	 * Matches the 5000 ms break that resetSharedState restores in MainActivity.
	 */
	private static final int BREAK_SECONDS = 5;
	private static final int EXERCISE_SECONDS = 30;

	private ActivityController<StartActivity> controller;
	private StartActivity workout;

	@Before
	public void setUp() {
		Screens.resetSharedState();
	}

	@Test
	public void wholeWorkoutRunsEveryExerciseAfterItsBreakAndIsLogged() {
		startWorkout();
		// Each pass checks that the break dialog shows, waits it out, then runs the exercise;
		// after the twelfth pass the end prompt is up.
		for (int exercise = 1; exercise <= 12; exercise++) {
			assertEquals(exercise, workout.currentExercise);
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			idle(BREAK_SECONDS);
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			idle(EXERCISE_SECONDS);
		}
		assertEquals("Done all Activity...", shadowOf(latestAlert()).getTitle().toString());
		assertLog("1");

		// YES starts the next round, which is logged too once it is done.
		answer(DialogInterface.BUTTON_POSITIVE);
		// 12 × (5 + 30) + 1 = 421 s, which is a whole round plus one second for the few ms each
		// timer ends late.
		idle(12 * (BREAK_SECONDS + EXERCISE_SECONDS) + 1);
		assertLog("2");
	}

	@Test
	public void skipOnTheBreakDialogStartsTheExerciseAtOnce() {
		startWorkout();
		Dialog breakDialog = ShadowDialog.getLatestDialog();
		idle(1);
		assertTrue(((TextView) breakDialog.findViewById(R.id.dialog_textview)).getText().toString()
				.endsWith("seconds"));
		breakDialog.findViewById(R.id.dialog_skipLable).performClick();
		assertFalse(breakDialog.isShowing());
		idle(EXERCISE_SECONDS);
		// Skip starts exercise 1 at once, so 30 s later the workout has moved on to exercise 2.
		assertEquals(2, workout.currentExercise);
	}

	@Test
	public void noBreakRunsTheWorkoutStraightThrough() {
		// With a zero break, 12 × 30 + 1 = 361 s runs every exercise, leaving currentExercise at
		// 13.
		MainActivity.setBreackcountTime(0);
		startWorkout();
		idle(12 * EXERCISE_SECONDS + 1);
		assertEquals(13, workout.currentExercise);
		assertLog("1");
	}

	@Test
	public void pauseHoldsTheExerciseUntilResumed() {
		startExercise();
		workout.pause_button.performClick();
		// Sixty seconds paused is two exercises' worth, so still being on exercise 1 shows the
		// timer stopped; YES resumes it, and 30 s more reaches exercise 2.
		idle(2 * EXERCISE_SECONDS);
		assertEquals(1, workout.currentExercise);
		answer(DialogInterface.BUTTON_POSITIVE);
		idle(EXERCISE_SECONDS);
		assertEquals(2, workout.currentExercise);
	}

	@Test
	public void skipForwardGoesToTheChosenExerciseOnlyOnYes() {
		startExercise();
		// The exercise views are looked up by ids 5 and 12, so the test relies on each view's id
		// equalling its exercise number.
		workout.findViewById(5).performClick();
		// NO keeps exercise 1 running, so 30 s later it is on exercise 2; YES on the next jump
		// goes straight to exercise 5 and opens its break dialog.
		answer(DialogInterface.BUTTON_NEGATIVE);
		idle(EXERCISE_SECONDS);
		assertEquals(2, workout.currentExercise);

		workout.findViewById(5).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(5, workout.currentExercise);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void skippedWorkoutIsNotLogged() {
		startExercise();
		// Jumping to exercise 12 and waiting out its break and exercise ends the round, yet
		// getAllEntries returns null because the skip kept it from being logged.
		workout.findViewById(12).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		idle(BREAK_SECONDS + EXERCISE_SECONDS);
		assertEquals("Done all Activity...", shadowOf(latestAlert()).getTitle().toString());
		assertNull(new DatabaseHelper(workout).getAllEntries());
	}

	@Test
	public void logSkippedWorkoutSettingLogsAtTheStartOnly() {
		// With this setting the workout is logged once as it starts, and finishing the round
		// leaves the count at 1.
		StartActivity.setSkippedLog(true);
		startWorkout();
		assertLog("1");
		idle(12 * (BREAK_SECONDS + EXERCISE_SECONDS) + 1);
		assertEquals(13, workout.currentExercise);
		assertLog("1");
	}

	@Test
	public void secondWorkoutOnOneDayCountsTwo() {
		startWorkout();
		idle(12 * (BREAK_SECONDS + EXERCISE_SECONDS) + 1);
		// NO on the end prompt goes home; a second whole workout on the same day raises that day's
		// row to 2.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(MainActivity.class.getName(),
				shadowOf(workout).getNextStartedActivity().getComponent().getClassName());
		startWorkout();
		idle(12 * (BREAK_SECONDS + EXERCISE_SECONDS) + 1);
		assertLog("2");
	}

	@Test
	public void backButtonAsksFirstAndLeavesOnYes() {
		startExercise();
		workout.home_button.performClick();
		answer(DialogInterface.BUTTON_NEGATIVE);
		idle(EXERCISE_SECONDS);
		assertEquals(2, workout.currentExercise);

		workout.home_button.performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		Screens.assertLeftForHome(workout);
	}

	@Test
	public void backKeyAsksFirstAndLeavesOnYes() {
		startExercise();
		// onKeyDown returns true, so the back key is consumed and the prompt shows instead of the
		// activity closing.
		assertTrue(workout.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK)));
		answer(DialogInterface.BUTTON_NEGATIVE);
		idle(EXERCISE_SECONDS);
		assertEquals(2, workout.currentExercise);

		workout.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK));
		answer(DialogInterface.BUTTON_POSITIVE);
		Screens.assertLeftForHome(workout);
	}

	@Test
	public void leavingTheAppHoldsTheWorkoutUntilResumed() {
		startWorkout();
		idle(1);
		// Left during the break: the break ends and the exercise waits for OK.
		controller.pause().stop();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		idle(EXERCISE_SECONDS);
		controller.restart().start().resume();
		assertEquals(1, workout.currentExercise);
		answer(DialogInterface.BUTTON_POSITIVE);
		// After 25 s of the exercise it is left again; 60 s away still leaves it on exercise 1,
		// and the 6 s after OK cover the remaining 5 s plus slack.
		idle(EXERCISE_SECONDS - 5);

		// Left during the exercise: the timer stops until OK.
		controller.pause().stop();
		idle(2 * EXERCISE_SECONDS);
		controller.restart().start().resume();
		assertEquals(1, workout.currentExercise);
		answer(DialogInterface.BUTTON_POSITIVE);
		idle(6);
		assertEquals(2, workout.currentExercise);
	}

	@Test
	public void shareOffersTheAppLinkAsText() {
		startExercise();
		workout.share_button.performClick();
		Intent chooser = shadowOf(workout).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The shared text must contain the app's package id.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.torbenix.android.intense7"));
	}

	@Test
	public void appsButtonSearchesTheStoreOnlyWithANetwork() {
		startExercise();
		workout.ourApps_button.performClick();
		Intent store = shadowOf(workout).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// With a network the apps button opens a store search; once the network is cleared it
		// starts OurAppListActivity instead.
		assertTrue(store.getDataString().contains("store/search"));

		ConnectivityManager cm = (ConnectivityManager) workout
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		workout.ourApps_button.performClick();
		assertEquals(OurAppListActivity.class.getName(),
				shadowOf(workout).getNextStartedActivity().getComponent().getClassName());
	}

	private void startWorkout() {
		controller = Screens.openFromHome(R.id.start_button, StartActivity.class);
		workout = controller.get();
	}

	/** Starts a workout and waits out the first break, into exercise 1. */
	private void startExercise() {
		startWorkout();
		// One second past the 5 s break, so exercise 1 is running.
		idle(BREAK_SECONDS + 1);
	}

	private void assertLog(String count) {
		DatabaseHelper log = new DatabaseHelper(workout);
		log.getAllEntries();
		// getDate must return just one row, today's date formatted with three leading spaces and
		// "dd-MMM-yy", and getCount must return the given count.
		assertArrayEquals(new String[] { new SimpleDateFormat("   dd-MMM-yy").format(new Date()) },
				log.getDate());
		assertArrayEquals(new String[] { count }, log.getCount());
	}

	/** Presses a button of the latest prompt; the dialog hands the click on through the looper. */
	private static void answer(int button) {
		latestAlert().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog latestAlert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
