/*
 * Shows the saved workout log as a list of dates and counts read through DatabaseHelper. On
 * creation it runs the table-create statement and copies the break time from the "card"
 * preferences into the database, using 5000 ms when none has been saved. It then fills the list
 * through CustomListView, or shows a toast if there are no entries. It also loads a bottom banner
 * and an interstitial that is shown when it arrives, and pressing back opens a new MainActivity.
 */
package com.torbenix.android.intense7;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

public class ViewLogActivity extends ListActivity implements AdListener {
	Context mContext = null;
	/**
	 * Static, so other classes can reach the helper created in the most recent onCreate.
	 */
	public static DatabaseHelper dbUtilObj;
	String date[], countTxt[];
	ListView Workoutlist;
	SharedPreferences pref;
	AdView adView;
	InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_log);
		interstitial = new InterstitialAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
		interstitial.loadAd(new AdRequest());
		interstitial.setAdListener(this);
		RelativeLayout adsLayout = new RelativeLayout(this);
		android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
		adsLayout.setGravity(Gravity.BOTTOM);
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		adsLayout.addView(adView);		 
		adView.loadAd(new AdRequest());
		// The banner is laid over the list content from the layout, not placed inside it.
		getWindow().addContentView(adsLayout, layoutParams);
		mContext = this;
		dbUtilObj = new DatabaseHelper(mContext);
		// Runs the create statement before any query so that the reads in fillList find a table.
		dbUtilObj.ExecuteSql(DatabaseHelper.DATABASE_CREATE);
		pref = getApplicationContext().getSharedPreferences("card",Context.MODE_PRIVATE);
			// The default of 5000 applies only when SettingsActivity has never saved "brkTime"; a
			// saved "No" is stored as 0 and stays 0.
			int brekTime = pref.getInt("brkTime", 5000);
			dbUtilObj.updateBreakTime(brekTime);
		fillList();
		
	}
	
	@Override
	public void onReceiveAd(Ad ad) {
		
		Log.d("OK","Received ad");
		//     We check here to make sure that the ad we get is the interstitial ad.
		//    We don't want to call show otherwise.
		if (ad == interstitial){
		  interstitial.show();

		}		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.view_log, menu);
		return true;
	}
	
	public void fillList() {
		// fill List
		String[] values = dbUtilObj.getAllEntries();
		if (values == null) {
			Toast.makeText(this,  "View log is Empty \n First Do the exercise ", Toast.LENGTH_LONG).show();
		}
		else {
			// The dates and counts come from separate queries and are passed side by side, so
			// CustomListView pairs them by index.
			date = dbUtilObj.getDate(); 
		countTxt = dbUtilObj.getCount();
		CustomListView adapter = new CustomListView(this, date, countTxt);
		Workoutlist = getListView();
		Workoutlist.setAdapter(adapter);
		}
		
	}
	
	@Override
	public void onBackPressed() {
		// As in SettingsActivity, finishing here and starting MainActivity makes back always
		// return to MainActivity.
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
	
}
