/*
 * Tests both links on the science screen. The journal link puts a web view in place as the
 * screen's own content, and back from it finishes and restarts ScienceActivity. The other link
 * starts ArticleActivity, whose loaded page is read through ArticleActivityTest.loadedUrl. A fresh
 * science screen with no article showing goes home on back.
 */
package com.torbenix.android.intense7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScienceActivityTest {

	private static final String JOURNAL_ARTICLE = "http://mobile.journals.lww.com/acsm-healthfitness/_layouts/oaks.journals.mobile/articleviewer.aspx?year=2013&issue=05000&article=00005";

	@Test
	public void articleShowsInPlaceAndBackReloadsTheScreen() {
		ScienceActivity science = openScience();
		science.findViewById(R.id.article).performClick();
		ViewGroup content = science.findViewById(android.R.id.content);
		// assertSame proves that the webview field is the very view now at the top of the content
		// frame, not a separate screen.
		assertSame(science.webview, content.getChildAt(0));
		assertEquals(JOURNAL_ARTICLE, shadowOf(science.webview).getLastLoadedUrl());

		// Back while the article shows finishes this screen and starts ScienceActivity again
		// rather than going home.
		science.onBackPressed();
		assertTrue(science.isFinishing());
		assertEquals(ScienceActivity.class.getName(),
				shadowOf(science).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void timesArticleShowsOnTheArticleScreenAndBackWithoutOneGoesHome() {
		ScienceActivity science = openScience();
		science.findViewById(R.id.times_article).performClick();
		Intent article = shadowOf(science).getNextStartedActivity();
		assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
		assertEquals("http://well.blogs.nytimes.com/2013/05/09/the-scientific-7-minute-workout/?_r=0",
				ArticleActivityTest.loadedUrl(article));

		// A second, fresh science screen is used so that no article is showing when back is
		// pressed.
		ScienceActivity reloaded = openScience();
		reloaded.onBackPressed();
		Screens.assertLeftForHome(reloaded);
	}

	private static ScienceActivity openScience() {
		return Screens.openFromHome(R.id.science_button, ScienceActivity.class).get();
	}
}
