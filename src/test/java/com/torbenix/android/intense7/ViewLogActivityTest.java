/*
 * Tests the log screen. With an empty database it shows a toast and sets no adapter. With rows, it
 * lists one row per day in the order written, each with that day's count. Yesterday's row is
 * written by a direct insert, and today's workouts through logWorkout, which adds to today's
 * count.
 */
package com.torbenix.android.intense7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ViewLogActivityTest {

	/**
	 * The same layout as the dates the log returns: three leading spaces, then day, month and
	 * two-digit year.
	 */
	private static final SimpleDateFormat LOG_DATE = new SimpleDateFormat("   dd-MMM-yy");

	@Test
	public void emptyLogShowsItsToastAndNoRows() {
		ViewLogActivity log = openLog();
		assertEquals("View log is Empty \n First Do the exercise ", ShadowToast.getTextOfLatestToast());
		assertNull(log.getListView().getAdapter());
	}

	@Test
	public void logListsOneRowADayWithItsWorkoutCountAndBackGoesHome() {
		DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
		// A fresh install: the helper's first open creates the workout table.
		ContentValues yesterday = new ContentValues();
		yesterday.put(DatabaseHelper.COLUMN_DATE,
				LOG_DATE.format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000L)));
		yesterday.put(DatabaseHelper.COLUMN_COUNT, 3);
		db.openDatabaseInWritableMode().insert(DatabaseHelper.TABLE_NAME, null, yesterday);
		db.closeDB();
		// Two workouts finished today.
		db.logWorkout();
		// Two calls on the same day must give one row with count 2, not two rows.
		db.logWorkout();

		ViewLogActivity log = openLog();
		ListView list = log.getListView();
		ListAdapter rows = list.getAdapter();
		assertEquals(2, rows.getCount());
		assertRow(rows.getView(0, null, list), yesterday.getAsString(DatabaseHelper.COLUMN_DATE), "3");
		assertRow(rows.getView(1, null, list), LOG_DATE.format(new Date()), "2");

		log.onBackPressed();
		Screens.assertLeftForHome(log);
	}

	private static ViewLogActivity openLog() {
		return Screens.openFromHome(R.id.view_log_button, ViewLogActivity.class).get();
	}

	private static void assertRow(View row, String date, String count) {
		assertEquals(date, ((TextView) row.findViewById(R.id.date)).getText().toString());
		// The count view shows the number after three spaces, for example "   3".
		assertEquals("   " + count, ((TextView) row.findViewById(R.id.count)).getText().toString());
	}
}
