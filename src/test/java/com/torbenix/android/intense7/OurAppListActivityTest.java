/*
 * Tests the app list reached from home. Every adapter row must have an icon and a non-empty title,
 * and the first row is pinned to one drawable and one string. A tap starts a view intent with that
 * row's address from mListValues only while the shadow ConnectivityManager reports a network;
 * without one, the tap shows an alert with an OK button. openFromHome goes through MainActivity's
 * button so the "mainact" extra is present and back goes home. A list opened with no extras only
 * finishes on back.
 */
package com.torbenix.android.intense7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OurAppListActivityTest {

	@Test
	public void listShowsEveryAppWithItsIconAndTitleAndBackGoesHome() {
		OurAppListActivity apps = openFromHome();
		ListView list = apps.getListView();
		ListAdapter rows = list.getAdapter();
		// Each of the 31 rows is built with no recycled view, so every row's icon and title are
		// checked from scratch.
		assertEquals(31, rows.getCount());
		for (int row = 0; row < rows.getCount(); row++) {
			View view = rows.getView(row, null, list);
			assertNotNull("icon of row " + row,
					((ImageView) view.findViewById(R.id.ourAppIcon)).getDrawable());
			assertTrue(((TextView) view.findViewById(R.id.ourApssTitle)).getText().length() > 0);
		}
		// The first row must match both its drawable resource and its title string, so icons and
		// titles have to stay paired row by row.
		View first = rows.getView(0, null, list);
		assertEquals(R.drawable.veg_logo_new, shadowOf(
				((ImageView) first.findViewById(R.id.ourAppIcon)).getDrawable()).getCreatedFromResId());
		assertEquals(apps.getString(R.string.theblitz_des),
				((TextView) first.findViewById(R.id.ourApssTitle)).getText().toString());

		apps.onBackPressed();
		Screens.assertLeftForHome(apps);
	}

	@Test
	public void tapOpensTheAppsAddressOnlyWithANetwork() {
		OurAppListActivity apps = openFromHome();
		// Row 3 is tapped while Robolectric's default network is active, so its address is opened.
		tap(apps, 3);
		Intent open = shadowOf(apps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(apps.mListValues[3], open.getDataString());

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With the active network info cleared, the next tap starts nothing, which
		// getNextStartedActivity proves by returning null, and shows the alert instead.
		shadowOf(cm).setActiveNetworkInfo(null);
		tap(apps, 3);
		assertNull(shadowOf(apps).getNextStartedActivity());
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(apps.getString(R.string.network_alert), shadowOf(alert).getTitle().toString());
		assertEquals(apps.getString(R.string.network_msg), shadowOf(alert).getMessage().toString());
		assertEquals("OK", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void backFromTheWorkoutsAppsButtonOnlyClosesTheList() {
		// The workout opens the list with no extras.
		OurAppListActivity apps = Robolectric.setupActivity(OurAppListActivity.class);
		// Without the extra, back finishes the list and starts no other screen.
		apps.onBackPressed();
		assertTrue(apps.isFinishing());
		assertNull(shadowOf(apps).getNextStartedActivity());
	}

	private static OurAppListActivity openFromHome() {
		return Screens.openFromHome(R.id.ourApps, OurAppListActivity.class).get();
	}

	private static void tap(OurAppListActivity apps, int row) {
		ListView list = apps.getListView();
		// The row index is passed as both the position and the id.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
	}
}
