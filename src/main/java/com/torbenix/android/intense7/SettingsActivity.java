/*
 * Builds a settings screen in code and writes each choice into shared state as soon as it changes.
 * A spinner selection is turned into a break length in milliseconds, saved under "brkTime" in the
 * "card" preferences and passed to MainActivity through its static setters. Two checkboxes set
 * StartActivity's static flags on each click. The screen also loads a banner and an interstitial,
 * and shows the interstitial from onReceiveAd once it arrives. Pressing back opens a new
 * MainActivity.
 */
package com.torbenix.android.intense7;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Acts as both the spinner's selection listener and the interstitial's ad listener, so both kinds
 * of callback arrive on this instance.
 */
public class SettingsActivity extends Activity implements OnItemSelectedListener, AdListener {
	
	Context mContext = null;
	DatabaseHelper dbUtilObj;
	TableLayout tlayout;
	TableRow trbreack, trvoice, trKeepOn, trLogSkipped;
	Spinner breackTime;
	/**
	 * Static, so the last chosen break length in milliseconds outlives this activity instance.
	 */
	static int brkTime;
	SharedPreferences sp;
	SharedPreferences.Editor editor;
	Button save;
	LinearLayout mainLayout;
	ListView listView;
	CheckBox keepscreenOn, LogSkippedWrkout;
	TextView spineLable;
	AdView adView;
	InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		interstitial = new InterstitialAd(this, "YOUR_AD_UNIT_ID");
		interstitial.loadAd(new AdRequest());
		interstitial.setAdListener(this);
		LinearLayout adsLayout = new LinearLayout(this);
		// The width wraps the banner and the height fills the window; with gravity TOP the banner
		// sits at the top of that area.
		android.widget.LinearLayout.LayoutParams adsParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
		adsLayout.setGravity(Gravity.TOP);
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		adsLayout.addView(adView);		 
		adView.loadAd(new AdRequest());
		mContext = this;
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		mainLayout = new LinearLayout(this);
		mainLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mainLayout.setBackgroundColor(Color.parseColor("#E5D3D3"));
		dbUtilObj = new DatabaseHelper(this);
		tlayout = new TableLayout(this);
		// ViewLogActivity reads "brkTime" from this same "card" preferences file, so the value
		// saved here becomes the log screen's break time.
		sp = getApplicationContext().getSharedPreferences("card",Context.MODE_PRIVATE);
		editor = sp.edit();
				
		// Break time
		trbreack = new TableRow(this);
		// The order of the entries matters because onItemSelected multiplies the index by 5000.
		// Index 0 "No" gives 0 ms and index 3 "15 sec" gives 15000 ms, so any new entry must keep
		// the 5-second step.
		ArrayList<String> spinnerArray = new ArrayList<String>();
		spinnerArray.add("No");
		spinnerArray.add("5 sec");
		spinnerArray.add("10 sec");
		spinnerArray.add("15 sec");
		
		
		LinearLayout spin = new LinearLayout(this);
		spin.setOrientation(LinearLayout.HORIZONTAL);
		spin.setMinimumHeight(25);
		spineLable = new TextView(this);
		spineLable.setText("    Break Time:");
		spineLable.setTypeface(Typeface.DEFAULT_BOLD);
		
		Spinner spinner = new Spinner(this);
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, spinnerArray);
		spinner.setAdapter(spinnerArrayAdapter);
		spinner.setBackgroundResource(android.R.color.transparent);
		// Restores the index MainActivity last stored. It must fall within 0 to 3, the range of
		// the four entries.
		spinner.setSelection(MainActivity.getPossition());
		
		spin.addView(spineLable);
		spin.addView(spinner);
		trbreack.addView(spin);
		tlayout.addView(trbreack);
		
		// on select of item in spinner get position
		spinner.setOnItemSelectedListener(this);			
					
		trvoice = new TableRow(this);

		// Log skipped Workout checkbox
		trLogSkipped = new TableRow(this);
		LogSkippedWrkout = new CheckBox(this);
		// The starting state comes from StartActivity's static flag, so the box shows whatever was
		// chosen on an earlier visit.
		LogSkippedWrkout.setChecked(StartActivity.isSkippedLog());
	
		LogSkippedWrkout.setText("Log skipped workout");
		trLogSkipped.addView(LogSkippedWrkout);
		tlayout.addView(trLogSkipped);
		// The flag is written on every click rather than when the screen is left, so there is no
		// separate save step.
		LogSkippedWrkout.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				if (LogSkippedWrkout.isChecked()) {
					StartActivity.setSkippedLog(true);
					System.out.println(" LogSkippedWrkout Checked");
				}
				else {
					StartActivity.setSkippedLog(false);
					System.out.println("LogSkippedWrkout Un-Checked");
				}
			}
		});
		
		// Keep Screen On checkbox
				trKeepOn = new TableRow(this);
				keepscreenOn = new CheckBox(this);
				keepscreenOn.setText("Keep screen on");
				// Like the log checkbox, this reads its starting state from a static flag on
				// StartActivity and writes it back on each click.
				keepscreenOn.setChecked(StartActivity.isScreenOn());
				trKeepOn.addView(keepscreenOn);
				tlayout.addView(trKeepOn);
				keepscreenOn.setOnClickListener(new OnClickListener() {			
					@Override
					public void onClick(View v) {
						if (keepscreenOn.isChecked()) 
							StartActivity.setScreenOn(true);
						else 
							StartActivity.setScreenOn(false);
					}
				});
				
						
		mainLayout.addView(tlayout);
		// Replaces the layout set at the top; the banner is added after it, so that it stays.
		setContentView(mainLayout);
		getWindow().addContentView(adsLayout, adsParams);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.settings, menu);
		return true;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int possition,
		long id) {
		// For example, choosing "10 sec" gives position 2 and brkTime 2 * 5000 = 10000 ms.
		brkTime = possition * 5000;
		editor.putInt("brkTime", brkTime);
		editor.putInt("possition", 1);
		// commit writes to disk synchronously, so "brkTime" survives later launches. The static
		// setters below change only the in-memory MainActivity state.
		editor.commit();
		MainActivity.setBreackcountTime(brkTime);
		MainActivity.setPossition(possition);
	}


	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	@Override
	public void onBackPressed() {
		// Finishing this screen and then starting MainActivity means back always leads to
		// MainActivity, whatever screen lies beneath this one.
		Intent intent = new Intent(this, MainActivity.class);
		finish();
		startActivity(intent);
	}

	public void onDismissScreen(Ad arg0) {

		
	}

	public void onFailedToReceiveAd(Ad arg0, ErrorCode arg1) {
		
	}

	public void onLeaveApplication(Ad arg0) {
		
	}

	public void onPresentScreen(Ad arg0) {
		
	}

	/**
	 * Only the interstitial is given this listener in onCreate. show is called as soon as loading
	 * finishes, so the interstitial can appear over the settings while they are open.
	 */
	public void onReceiveAd(Ad ad) {
		
		Log.d("OK","Received ad");
		//     We check here to make sure that the ad we get is the interstitial ad.
		//    We don't want to call show otherwise.
		if (ad == interstitial){
		  interstitial.show();

		}
		
	}
	
}
