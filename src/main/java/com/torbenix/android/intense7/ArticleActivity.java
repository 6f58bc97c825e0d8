/*
 * Shows one of two fixed web pages full-screen in a WebView, picking the page from the string
 * extra stored under ScienceActivity.EXTRA_MESSAGE; the options menu is inflated from
 * R.menu.article.
 */
package com.torbenix.android.intense7;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebView;

public class ArticleActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article);
		WebView webview = new WebView(this);
		// The WebView replaces the layout set just above, so it becomes the only visible content.
		setContentView(webview);
		Intent intent = getIntent();
		String message = intent.getStringExtra(ScienceActivity.EXTRA_MESSAGE);
		// Only the exact text "article" selects the first page; any other value, including a
		// missing extra (null), loads the second.
		if ("article".equals(message)) {
			webview.loadUrl("http://mobile.journals.lww.com/acsm-healthfitness/_layouts/oaks.journals.mobile/articleviewer.aspx?year=2013&issue=05000&article=00005");
		} else {
			webview.loadUrl("http://well.blogs.nytimes.com/2013/05/09/the-scientific-7-minute-workout/?_r=0");
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.article, menu);
		return true;
	}

}
