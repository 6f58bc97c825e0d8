/*
 * An Android screen that lists science articles and shows a banner ad plus an interstitial ad that
 * appears as soon as it loads. Either article handler sets the static articleOpened flag: one
 * swaps the layout for a WebView page, the other starts ArticleActivity with an extra naming the
 * article. Back then recreates this screen while the flag is set, or otherwise returns to
 * MainActivity.
 */
package com.torbenix.android.intense7;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

public class ScienceActivity extends Activity implements AdListener
{

	String articleMessage = "article";
	String timesArticleMessage = "times";
	Intent intent;
	WebView webview;
	public static final String EXTRA_MESSAGE = "dev.example.workout.MESSAGE";
	/**
	 * Static, so it is shared by every instance; onCreate resets it to false so each fresh screen
	 * starts as if no article was opened.
	 */
	static boolean articleOpened = false;
	AdView adView;
	InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_science);
		// One intent is shared by both handlers; each putExtra overwrites the same EXTRA_MESSAGE
		// key.
		intent = new Intent(this, ArticleActivity.class);
		webview = new WebView(this);
		articleOpened = false;
		
        interstitial = new InterstitialAd(this, "YOUR_AD_UNIT_ID");
		
	      interstitial.loadAd(new AdRequest());
          interstitial.setAdListener(this);
          
          //Banner
          
          LinearLayout adsLayout = findViewById(R.id.addlayout);
          adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
          adsLayout.addView(adView);
          adView.loadAd(new AdRequest());
		
	}

	@Override
	  public void onReceiveAd(Ad ad)
	  {
		 Log.d("OK", "Received ad");
	    // The listener is registered only on the interstitial, and this check limits show() to
	    // that ad.
	    if (ad == interstitial)
	    {
	      interstitial.show();
	    }
	  }
	
	public void articleClicked(View view)
	{
		
		articleOpened = true;
		intent.putExtra(EXTRA_MESSAGE, articleMessage);
		// Replacing the whole content view removes the buttons and banner until back recreates the
		// activity.
		setContentView(webview);
		    webview.loadUrl("http://mobile.journals.lww.com/acsm-healthfitness/_layouts/oaks.journals.mobile/articleviewer.aspx?year=2013&issue=05000&article=00005");
	
	}
	
	public void timesArticleClicked(View view)
	{
		articleOpened = true;
		// The value "times" tells this article apart from the "article" value set by
		// articleClicked.
		intent.putExtra(EXTRA_MESSAGE, timesArticleMessage);
		startActivity(intent);
	
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.science, menu);
		return true;
	}
	@Override
	public void onDismissScreen(Ad arg0) {
		
	}
	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		
	}

	@Override
	public void onLeaveApplication(Ad arg0) {
		
	}

	@Override
	public void onPresentScreen(Ad arg0) {
		
	}
	
	@Override
	public void onBackPressed() {
		
		// After an article was opened, back reloads this screen instead of leaving it
		if(articleOpened)
		{
		    // The new instance runs onCreate, which clears articleOpened, so a second back press
		    // goes to MainActivity.
		    Intent i = new Intent(ScienceActivity.this, ScienceActivity.class);
		    finish();
		    startActivity(i);
		    
		}
		
		else
		{
		    Intent i = new Intent(ScienceActivity.this, MainActivity.class);
		    finish();
		    startActivity(i);
		    
		}
	    
	}

}
