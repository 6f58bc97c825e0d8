package com.torbenix.android.intense7;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Home screen and launcher. It also holds the break settings that SettingsActivity writes and
 * StartActivity reads, for as long as the process lives.
 */
public class MainActivity extends Activity {

	/**
	 * Break before each exercise in ms: 5000 at start, the "5 sec" choice.
	 */
	static int breackcountTime = 5000;
	/**
	 * Position of the break time in the settings spinner: 1 at start, the "5 sec" choice.
	 */
	static int possition = 1;
	/**
	 * Set by StartActivity once a workout has been started.
	 */
	public static boolean isActiveCounter = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		startOnClick(R.id.start_button, new Intent(this, StartActivity.class));
		startOnClick(R.id.view_log_button, new Intent(this, ViewLogActivity.class));
		startOnClick(R.id.settings_button, new Intent(this, SettingsActivity.class));
		startOnClick(R.id.science_button, new Intent(this, ScienceActivity.class));
		// OurAppListActivity's back returns here only when it was opened with "mainact".
		Intent appList = new Intent(this, OurAppListActivity.class);
		appList.putExtra("applist", "mainact");
		startOnClick(R.id.ourApps, appList);
	}

	/**
	 * The intent is built once in onCreate and reused on every click, so extras put on it before
	 * this call go with each start.
	 */
	private void startOnClick(int buttonId, final Intent intent) {
		findViewById(buttonId).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(intent);
			}
		});
	}

	public static int getBreackcountTime() {
		return breackcountTime;
	}

	/**
	 * Takes any value unchecked. StartActivityTest sets 0 to run a workout with no break.
	 */
	public static void setBreackcountTime(int breackcountTime) {
		MainActivity.breackcountTime = breackcountTime;
	}

	public static int getPossition() {
		return possition;
	}

	/**
	 * Nothing ties this to the break time. Whoever sets one sets the other, as
	 * Screens.resetSharedState does with 5000 and 1.
	 */
	public static void setPossition(int possition) {
		MainActivity.possition = possition;
	}

}
