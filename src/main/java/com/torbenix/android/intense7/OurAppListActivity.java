/*
 * Shows a fixed list of 31 apps, each row with an icon and a title, and opens the matching link
 * through an ACTION_VIEW intent when a row is tapped while a network is active; with no active
 * network it shows an alert instead. Three parallel arrays built in onCreate (links, icons and
 * titles) are tied together by list position. The "applist" extra decides what the back key does
 * next. The "nodialog" extra sets passfg on the first resume, and onPause clears it.
 */
package com.torbenix.android.intense7;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OurAppListActivity extends ListActivity {

	/**
	 * True only while the "nodialog" extra was present and no pause has happened since onCreate;
	 * set in onResume.
	 */
	boolean passfg;
	Intent intent;
	/**
	 * Caller tag from the "applist" extra, compared case-insensitively in onBackPressed; null when
	 * the extra is absent.
	 */
	String appcall;
	String dialogvalue;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, as Android rejects
		// feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_our_app_list);
		// The screen stays on while this activity's window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		intent = getIntent();
		appcall = intent.getStringExtra("applist");
		dialogvalue = intent.getStringExtra("nodialog");

		// Link for each row; onListItemClick indexes this array by list position, so its order
		// must stay in step with icons and title.
		mListValues = new String[] {
				"http://www.studio-apps.example",
				"http://market.android.com/details?id=com.torbenix.android.voracious_caterpillar",
				"http://market.android.com/details?id=com.torbenix.android.water_and_bottle_factory",
				"http://market.android.com/details?id=com.torbenix.android.skyshooter",
				"http://market.android.com/details?id=com.torbenix.android.invoice_free",
				"http://market.android.com/details?id=com.torbenix.android.pdfscanner.free",
				"http://market.android.com/details?id=com.torbenix.android.CallRecorder",
				"http://market.android.com/details?id=com.torbenix.audio_event_reminder.free",
				"http://market.android.com/details?id=com.vegantarm.alarm.free",
				"http://market.android.com/details?id=com.torbenix.android.vegbizcard",
				"http://market.android.com/details?id=com.torbenix.android.privacy_prim.free",
				"http://market.android.com/details?id=com.torbenix.android.mediaPrivacy.free",
				"http://market.android.com/details?id=com.torbenix.android.video_recorder.free",
				"http://market.android.com/details?id=com.torbenix.android.backmeup.free",
				"http://market.android.com/details?id=com.torbenix.android.magnetoMetalEMFDetector",
				"http://market.android.com/details?id=com.torbenix.android.ultimateSatPrep.free",
				"http://market.android.com/details?id=com.torbenix.android.kidsMentor.trial",
				"http://market.android.com/details?id=com.torbenix.android.math.formulae.ultimatum.free",
				"http://market.android.com/details?id=com.torbenix.android.games.prank_on_me_soundboards",
				"http://market.android.com/details?id=com.torbenix.alife.patterns.wallpaper",
				"http://market.android.com/details?id=com.torbenix.android.live.wallpaper.moose",
				"http://market.android.com/details?id=com.torbenix.android.live.wallpaper.conway",
				"http://market.android.com/details?id=com.torbenix.android.games.roshamboextreeeme",
				"http://market.android.com/details?id=com.torbenix.android.games.taptokeepitup",
				"http://market.android.com/details?id=com.torbenix.android.live.wallpaper.nationalflags.usa",
				"http://market.android.com/details?id=com.torbenix.android.trignometery",
				"http://market.android.com/details?id=com.torbenix.android.physicsformula",
				"http://market.android.com/details?id=com.torbenix.android.wifi_file_manager",
				"http://market.android.com/details?id=com.torbenix.android.minute_saver",
				"http://market.android.com/details?id=com.torbenix.android.paranormal_emf_detector",
				"http://market.android.com/details?id=com.torbenix.android.bird_shooter"

		};
		// Map keys matched by position to the view ids in to: "icon" fills ourAppIcon and "title"
		// fills ourApssTitle.
		String[] from = new String[] { "icon", "title" };

		int[] to = new int[] { R.id.ourAppIcon, R.id.ourApssTitle };

		// drawable resource ids, one per entry of mListValues
		String[] icons = {

				String.valueOf(R.drawable.veg_logo_new),

				String.valueOf(R.drawable.icnsnakehd),

				String.valueOf(R.drawable.water_bottle),

				String.valueOf(R.drawable.skyshooter),

				String.valueOf(R.drawable.invoice_app48),

				String.valueOf(R.drawable.imagescanner),

				String.valueOf(R.drawable.callrecorder),

				String.valueOf(R.drawable.aer_icon),

				String.valueOf(R.drawable.alarm_app_icon),

				String.valueOf(R.drawable.vegbizcard_icon1),

				String.valueOf(R.drawable.icon1),

				String.valueOf(R.drawable.appicon),

				String.valueOf(R.drawable.incongnito),

				String.valueOf(R.drawable.backup),

				String.valueOf(R.drawable.metal_detector),

				String.valueOf(R.drawable.ultimate_sat),

				String.valueOf(R.drawable.kids_tutor),

				String.valueOf(R.drawable.math_tables),

				String.valueOf(R.drawable.prank_on_me),

				String.valueOf(R.drawable.alife_patterns),

				String.valueOf(R.drawable.moose),

				String.valueOf(R.drawable.conway),

				String.valueOf(R.drawable.ro_sham_bo),

				String.valueOf(R.drawable.keep_it_up),

				String.valueOf(R.drawable.usa_meter),

				String.valueOf(R.drawable.trignometery),

				String.valueOf(R.drawable.physics),

				String.valueOf(R.drawable.ftp),

				String.valueOf(R.drawable.final_icon),

				String.valueOf(R.drawable.fin_ic),

				String.valueOf(R.drawable.birdshooter)

		};

		// Row titles from string resources, in the same order as the links and icons.
		String[] title = new String[] { getString(R.string.theblitz_des),
				getString(R.string.snakegame),
				getString(R.string.water_bottle_factory),
				getString(R.string.skyshooter),
				getString(R.string.invoice),
				getString(R.string.pdf_scanner),
				getString(R.string.call_recorder), getString(R.string.aer),
				getString(R.string.frenzy_alarm),
				getString(R.string.VegBizCard),
				getString(R.string.Privacy_Prim),
				getString(R.string.media_privacy),
				getString(R.string.ivr_app),
				getString(R.string.backmeup),
				getString(R.string.metal_detector),
				getString(R.string.ultimate_sat), getString(R.string.kids_tutor),
				getString(R.string.math_tables),
				getString(R.string.prank_on_me),
				getString(R.string.alife_patterns), getString(R.string.moose),
				getString(R.string.conway), getString(R.string.ro_sham_bo),
				getString(R.string.keep_it_up), getString(R.string.usa_meter),
				getString(R.string.trignometery),
				getString(R.string.physics_formula),
				getString(R.string.Wififilemanager),
				getString(R.string.Minute_saver),
				getString(R.string.Paranormal_emf_detect),
				getString(R.string.Bird_shooter),

		};

		List<HashMap<String, String>> fillMaps = new ArrayList<HashMap<String, String>>();
		// The bound 30 is inclusive, giving 31 rows, one per entry of the three arrays; adding an
		// app means extending all three arrays and this bound.
		for (int i = 0; i <= 30; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			// The icon is the drawable id as text; when SimpleAdapter binds a string to an
			// ImageView, it parses that string as a resource id.
			map.put("icon", icons[i]);
			map.put("title", title[i]);
			fillMaps.add(map);

		}

		SimpleAdapter adapter = new SimpleAdapter(this, fillMaps,
				R.layout.our_app_row, from, to);

		setListAdapter(adapter);

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		final ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// A null network info means no active network and shows the alert; an active network that
		// is neither connected nor connecting does nothing.
		if (activeNetwork != null) {

			boolean isConnected = activeNetwork.isConnectedOrConnecting();
			if (isConnected) {
				// For example, tapping the third row opens mListValues[2], the third link.
				Intent i = new Intent(Intent.ACTION_VIEW, Uri
						.parse(mListValues[position]));
				startActivity(i);

			}

		} else {

			// The alert cannot be dismissed with the back key; only its OK button closes it.
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle(getString(R.string.network_alert));

			alert.setMessage(getString(R.string.network_msg))
					.setCancelable(false)
					.setPositiveButton(getString(R.string.ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

									dialog.cancel();
								}
							});


			AlertDialog alertDialog = alert.create();

			alertDialog.show();

		}

	}

	public String[] mListKeys;

	/**
	 * Filled in onCreate and read by onListItemClick.
	 */
	public String[] mListValues;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (appcall != null) {
			if (appcall.equalsIgnoreCase("mainact")) {
				Intent i = new Intent(OurAppListActivity.this, MainActivity.class);
				i.putExtra("nodialog", "nodialog");
				startActivity(i);
				finish();

			} else if (appcall.equalsIgnoreCase("abtset")) {

				finish();
			}
		} else {
			finish();
		}

	}

	@Override
	protected void onPause() {

		// Clearing the extra here means passfg turns false on every resume after the first pause.
		dialogvalue = null;
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (dialogvalue != null) {
			passfg = true;
		} else {
			passfg = false;
		}

		super.onResume();
	}

}
