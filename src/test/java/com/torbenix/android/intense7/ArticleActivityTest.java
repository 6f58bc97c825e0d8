/*
 * Checks, under Robolectric, that the article screen loads the page its intent names. loadedUrl
 * builds the screen from a given intent and reads back the last address its web view loaded, and
 * ScienceActivityTest reuses it for the intent it captures.
 */
package com.torbenix.android.intense7;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

	@Test
	public void showsThePageItsMessageNames() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class);
		// The message "article" selects the journal page asserted below.
		intent.putExtra(ScienceActivity.EXTRA_MESSAGE, "article");
		assertEquals("http://mobile.journals.lww.com/acsm-healthfitness/_layouts/oaks.journals.mobile/articleviewer.aspx?year=2013&issue=05000&article=00005",
				loadedUrl(intent));
	}

	/** The page that the article screen, started with this intent, loads into its web view. */
	static String loadedUrl(Intent intent) {
		// setup() runs create, start and resume, so the page load has been requested by the time
		// get() returns.
		Activity article = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
		ViewGroup content = article.findViewById(android.R.id.content);
		return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
	}
}
