/*
 * Runs a timed circuit of twelve 30-second exercises, with a break countdown dialog before each
 * one and two progress bars: one for the current exercise and one for the whole 360-second
 * workout. createLayout rebuilds the whole screen for the current value of currentExercise and
 * calls runDialog. When the break timer finishes it calls runTimer, which calls
 * startCountDownTimer. When that timer finishes it advances currentExercise and calls createLayout
 * again, so the loop runs until the twelfth exercise ends and a dialog offers another round.
 * Pause, skip, back and home cancel exerciseTimer and later restart it from the remaining
 * milliseconds kept in the static total. Static flags shared by the click handlers, onStop and
 * onResume record which dialog or interruption is active, so that returning to the screen either
 * shows a resume prompt or does nothing.
 */
package com.torbenix.android.intense7;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class StartActivity extends Activity {
	
	//Main elements
	Context mContext = null;
	/**
	 * The running exercise timer. It is replaced on every startCountDownTimer call, so cancel
	 * calls reach only the latest instance.
	 */
	static CountDownTimer exerciseTimer;
	/**
	 * Reassigned on every onCreate. The exercise-completion path and onCreate both log workouts
	 * through it.
	 */
	public static DatabaseHelper dbUtilObj;
	private ProgressBar progressBar,progressBarMain;
	/**
	 * progressBarStatus is the number of seconds elapsed in the current exercise (0 to 30).
	 * progressBarMainStatus is the number of seconds elapsed across the workout (0 to 360),
	 * matching progressBarMain's maximum.
	 */
	private int progressBarStatus = 0,progressBarMainStatus = 0;
	/**
	 * The break countdown created by runDialog. onClickSkip cancels it, and so does onStop while
	 * the break is still running.
	 */
	static CountDownTimer brkTimer;
	Button b1,b2;
	TextView skipLable;
	DialogInterface dialogInter;
	AlertDialog.Builder alertDialogpause;
	
	
	
	//-------- Made for Switches START -------------
	static boolean screenOn=true;
	/**
	 * Read once in onCreate through isSkippedLog. It is static, so a value set through the setter
	 * holds for every later instance of this activity.
	 */
	static boolean skippedLog=false;
	static boolean soundStatus=false;
	static boolean pause=true;
	
	//-------Made for Switches END ------------------
	private Handler mHandler; 
	/**
	 * txt shows the seconds left, timer1 the seconds elapsed, timer2 a fixed 0:30, image_textview
	 * the current exercise's picture, and mainStartTime the overall elapsed minutes and seconds.
	 */
	TextView txt,timer1,timer2,image_textview,mainStartTime,mainFnishTime,ee;
	/**
	 * One-based exercise number from 1 to 12. It equals the view id of that exercise's button, and
	 * reaches 13 only briefly after the last exercise ends.
	 */
	int currentExercise=1;
	LinearLayout exerciseLayout,proglinear,currentProgressLayout,mainProgressLayout,innermainLayout,pauseLayout,rootLayout,shareLayout;
	ScrollView scrollview;
	ImageButton pause_button,ourApps_button;
	Button share_button,home_button;

	/**
	 * The twelve exercise buttons in workout order; the button at index i has id i+1.
	 */
	View[] exerciseButtons;
	MediaPlayer startMusic,stopMusic;
	Dialog dialog;
	
	int flag=0;
	/**
	 * True while the workout may still be logged when it completes. A confirmed skip clears it, as
	 * does logging in onCreate; the next-round YES sets it back to true.
	 */
	boolean skippedStatus =true;
	AdView adView; 
	Button jumpingJacks, wallSit, pushUps, abdominalCrunch, 
	stepUpOntoChair, squat, tricepDipsOnChair, plank, highKnees, lunge
	, rotation, sidePlank;
	
	
	 /**
	  * Cross-callback state: skipExercise and flagpause mark an open skip or pause dialog,
	  * skipDialog marks a running break, and hardBackflag and softBackflag mark the back-key and
	  * on-screen back dialogs. onfinishflag marks the completion dialog, dialogInterfaceFlag marks
	  * a confirmation dialog that onResume must leave alone, and simplehomeflag marks that onStop
	  * cancelled a running exercise.
	  */
	 static boolean simplehomeflag=false,skipExercise=false,flaghome1 = true,breakFinished = false,
			 flagpause = false,skipDialog=false,hardBackflag=false,
			 softBackflag=false,onfinishflag=false,dialogInterfaceFlag=false;
	//--------------------------------------------------------------------------------
	static int total=30000;
	
	/**
	 * Sets up the window and ad banner, prepares the database, optionally logs the workout at
	 * once, then builds the first exercise screen, which starts the first break.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_start);
		 //Add the adView
        LinearLayout adsLayout = new LinearLayout(this);
        LayoutParams adsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
        adsLayout.setGravity(Gravity.TOP);
        adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
        adsLayout.addView(adView);
        adView.loadAd(new AdRequest());

        // Adds the banner layout to the window on top of activity_start, using wrap-content width
        // and fill-parent height.
        getWindow().addContentView(adsLayout, adsParams);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		mContext = this;
		dbUtilObj = new DatabaseHelper(mContext);
		
		mHandler = new Handler(); 
		exerciseButtons=new View[12];
		MainActivity.isActiveCounter = true;
		// The keep-screen-on flag is added only when the screenOn switch is true; onDestroy clears
		// it.
		if(isScreenOn()){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    }
		// The table-creation statement runs before any logWorkout call, so the log table is
		// prepared before the first write.
		dbUtilObj.ExecuteSql(DatabaseHelper.DATABASE_CREATE);
		// With the skipped-log option on, the workout is logged here at the start. skippedStatus
		// is then cleared so that the completion path does not log it a second time.
		if(isSkippedLog()){
			dbUtilObj.logWorkout();
			skippedStatus = false;
		}
		// createLayout ends by calling runDialog, so the first break starts right away for
		// exercise 1.
		createLayout();
	}
	
	// Show the break countdown dialog before every exercise starts.
	void runDialog(){
		 // A new, non-cancelable dialog is built on each call, so it can close only through the
		 // Skip label or through the timer finishing.
		 dialog = new Dialog(this);
		 dialog.setTitle("Exercise Starts in:          ");
		 dialog.setCancelable(false);
		 dialog.setContentView(R.layout.timer_dialog);
		 breakFinished=false;
		 final TextView dialog_textview = dialog.findViewById(R.id.dialog_textview);
		 skipLable = dialog.findViewById(R.id.dialog_skipLable);
		 skipLable.setOnClickListener(onClickSkip);
		  dialog.show();
		  // The value is used directly as the CountDownTimer length in milliseconds. For example,
		  // 10000 gives a 10-second break with a tick about every second.
		  final int brkTime=MainActivity.getBreackcountTime();
		  brkTimer = new CountDownTimer(brkTime, 1000) {

			@Override public void onTick(long millisUntilFinished) {
				// Set on every tick, so onStop and onResume know that a break is in progress.
				skipDialog=true;
				if(millisUntilFinished>0){
					timer1.setText("00:"+progressBarStatus);
					// Integer division truncates, so 9500 ms remaining is shown as "9 seconds".
					dialog_textview.setText(millisUntilFinished/1000+ " seconds");
				}
				else
					dialog_textview.setText("0 seconds");
			}

			@Override public void onFinish() {
				skipDialog=false;
				// breakFinished marks that the break has ended, so onStop does not cancel the break
				// timer or dismiss the dialog after this point.
				breakFinished =true;
				dialog_textview.setText("0 seconds");
				dialog.dismiss();
				// Starts the exercise with a full 30 seconds.
				runTimer();
			}
		  }.start();
	}

	// Start the timer of 30 second.
	void runTimer(){
		
		// Resets the remaining time to the full 30 s. This is needed because total still holds
		// whatever was left when a previous timer stopped. Both onClickSkip and the onResume
		// resume prompt rely on this method for the same reset.
		total = 30000;
		progressBarStatus = 0;
		// 30 steps, one per second of the exercise, to match progressBarStatus.
		progressBar.setMax(30);
		// Empties the exercise bar before the first tick arrives.
		mHandler.post(new Runnable() {
			public void run() {
				progressBar.setProgress(progressBarStatus);
			}
		});
		startCountDownTimer();
		
		// Posted so that it runs after layout; image_textview.getTop() then returns a measured
		// position, and the current exercise scrolls into view.
		scrollview.post(new Runnable() {          
		    public void run() {
		        scrollview.smoothScrollTo(0, image_textview.getTop());              
		    }
		});
	}

	// start the timer of 30 seconds activity..............
	private void startCountDownTimer() {
		// Counts down from total, the remaining milliseconds. Pause, back, home and a declined
		// skip all cancel the timer and call this again, so a stop at total = 12000 resumes as a
		// 12-second timer.
		exerciseTimer = new CountDownTimer(total, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Stored on every tick so the remaining time survives a cancel and a later
				// restart.
				total = (int) millisUntilFinished;
				int totalProg = total/1000;
					
				// Elapsed seconds in this exercise. For example, 17400 ms left gives totalProg 17
				// and a status of 30 - 17 = 13.
				progressBarStatus=30-totalProg;
				
				// Advance the overall progress every second
				progressBarMainStatus=progressBarMainStatus+1;
				
				// Update the progress bar
				mHandler.post(new Runnable() {
					public void run() {
						progressBar.setProgress(progressBarStatus);
						timer1.setText("0:"+progressBarStatus);
						progressBarMain.setProgress(progressBarMainStatus);
						// There is no zero padding: 75 seconds shows as "1:15", and 65 seconds
						// shows as "1:5".
						mainStartTime.setText((progressBarMainStatus/60)+":"+progressBarMainStatus%60+"   ");
						// Remaining seconds, refreshed only while some time is left.
						if(total > 0)
						txt.setText("0:" +(30-progressBarStatus));
					}
				});
			}
			
			@Override public void onFinish() {
				// Moves on to the next exercise. After the twelfth this becomes 13, which takes
				// the completion branch.
				currentExercise++;
				// Next Activity if we still have 
				if(currentExercise<=12){
					timer1.setText("00:"+progressBarStatus);
					// Overall progress is reset to the start of the current exercise, at 30 seconds
					// per exercise, so drift from per-tick increments does not build up. For exercise 4
					// this is 90 of 360.
					progressBarMainStatus=(currentExercise-1)*30;
					txt.setText("0:00");
					// Rebuilds the screen around the new current exercise and starts its break
					// dialog.
					createLayout();	
				}
				else{
					// Start pop up when we finish all 12 activities.
					mainStartTime.setText("6:00");
					// Workout finished: the labels and both bars are forced to their full values,
					// with 6:00 being 12 × 30 s.
					exerciseTimer.cancel();
					timer1.setText("0:30 ");
					timer2.setText("0:00");
					txt.setText("0:00");
					progressBar.setProgress(progressBar.getMax());
					progressBarMain.setProgress(progressBarMain.getMax());
					
					// Logs the workout only when no skip was confirmed and onCreate did not
					// already log it.
					if(skippedStatus){
					dbUtilObj.logWorkout();	
					}
					// The dialog is non-cancelable, so the user must answer YES or NO.
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(StartActivity.this);
					alertDialog.setCancelable(false);
					alertDialog.setTitle("Done all Activity...");
					alertDialog.setMessage("Good Job!!!   "+"Workout Complete,"+" are you ready for Next round?");
					// With this flag set, onStop does nothing and onResume sets
					// dialogInterfaceFlag, so neither one disturbs the completion dialog.
					onfinishflag = true;
					alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int which) {
							onfinishflag = false;
							skippedStatus = true;
							exerciseTimer.cancel();
							// Starts a new round at exercise 1. Overall progress is set back to 0
							// before any tick can run, because createLayout first shows the break
							// dialog.
							currentExercise = 1;
							createLayout();
							progressBarMainStatus=(currentExercise-1)*30;
							dialogInterfaceFlag = false;
						}
						});
					 alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							onfinishflag = false;
							dialogInterfaceFlag = false;
							// NO opens MainActivity.
							Intent intent = new Intent(StartActivity.this, MainActivity.class);
							startActivity(intent);
							
						}
					});
					 alertDialog.show();
				}
			}
		}.start();
	}
	
	// Builds the whole layout for the current exercise.
	void createLayout(){
		//To check DPI
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Converts the width in pixels to density-independent units using xdpi. For example, 1080
		// px at xdpi 420 gives 1080 / 2.625 ≈ 411, which takes the larger-size branches where wdp
		// > 400.
		int wt =  metrics.widthPixels;//set width
	    int wdp = Math.round(wt/(metrics.xdpi / 160f));
	   
		int ht =  metrics.heightPixels;//set height
	    int hdp = Math.round(ht/(metrics.xdpi / 160f));
		
	    
	    // Every call builds a fresh view tree and overwrites these fields, so later timer ticks
	    // and listeners update the new views.
	    rootLayout=new LinearLayout(this);
	    rootLayout.setOrientation(LinearLayout.VERTICAL);
	    rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	    
	    shareLayout = new LinearLayout(this);
	    shareLayout.setOrientation(LinearLayout.HORIZONTAL);
	    shareLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    shareLayout.setBackgroundColor(Color.parseColor("#2C2A0A"));
	    shareLayout.setGravity(Gravity.CENTER);
	    
	    pauseLayout=new LinearLayout(this);
	    pauseLayout.setOrientation(LinearLayout.HORIZONTAL);
	    
	    // Past a width of 400, the toolbar rows and buttons use larger fixed pixel sizes.
	    if(wdp>400){
	    	pauseLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 55));
	    }else{
	    	pauseLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 45));
	    }
	    pauseLayout.setBackgroundColor(Color.parseColor("#2C2A0A"));
	    
	    LinearLayout backLayout = new LinearLayout(this);
	    backLayout.setOrientation(LinearLayout.HORIZONTAL);
	    if(wdp>400){
	    	backLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 55));
	    }else{
	    	backLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 45));
	    }
	    backLayout.setBackgroundColor(Color.parseColor("#2C2A0A"));
	    backLayout.setGravity(Gravity.RIGHT);
	    backLayout.setWeightSum(20);

	    LinearLayout time1Layout=new LinearLayout(this);
	    time1Layout.setOrientation(LinearLayout.HORIZONTAL);
	    time1Layout.setLayoutParams(new ViewGroup.LayoutParams(45, ViewGroup.LayoutParams.WRAP_CONTENT));
	    
	    LinearLayout time2Layout=new LinearLayout(this);
	    time2Layout.setOrientation(LinearLayout.HORIZONTAL);
	    time2Layout.setLayoutParams(new ViewGroup.LayoutParams(45, ViewGroup.LayoutParams.WRAP_CONTENT));
	    time2Layout.setGravity(Gravity.RIGHT);
	    
	    pause_button = new ImageButton(this);
	    // The toolbar buttons get id 0, which keeps them apart from the exercise button ids 1 to
	    // 12 that onClickListener turns into exercise numbers.
	    pause_button.setId(0);
	    LinearLayout.LayoutParams pauseParams;
	    if(wdp>400){
	    	pauseParams = new LinearLayout.LayoutParams(46, 45 );
	    }else{
	    	pauseParams = new LinearLayout.LayoutParams(36, 35 );
	    }
	    pauseParams.setMargins(5, 5, 5, 5);
	    pause_button.setLayoutParams(pauseParams);
	    pause_button.setOnClickListener(onClickListenerPause);
	    
	    pause_button.setBackgroundResource( R.drawable.pause);
	    pause_button.setPadding(5,12,5,-5);  
	    
	       
	    
	    share_button = new Button(this);
	    if(wdp>400){
	    	share_button.setLayoutParams(new ViewGroup.LayoutParams(45, 45));
	    }else{
	    	share_button.setLayoutParams(new ViewGroup.LayoutParams(35, 35));
	    }
	    share_button.setOnClickListener(onClickListenerShare);
	    share_button.setBackgroundResource( R.drawable.share);
	    share_button.setPadding(5,5,5,15);
	    
	    ourApps_button = new ImageButton(this);
	    ourApps_button.setId(0);
	    LinearLayout.LayoutParams ourAppsParams;
	    if(wdp>400){
	    	ourAppsParams = new LinearLayout.LayoutParams(45, 45);
	    }else{
	    	ourAppsParams = new LinearLayout.LayoutParams(35, 35);
	    }
	    ourAppsParams.setMargins(12, 3, 10, 10);
	    ourApps_button.setOnClickListener(onClickListenerOurApps);
	    ourApps_button.setLayoutParams(ourAppsParams);
	    ourApps_button.setBackgroundResource( R.drawable.ap);
	    
	    backLayout.addView(ourApps_button);	
	    backLayout.addView(pause_button);
	    home_button = new Button(this);
	    home_button.setId(0);
	    LinearLayout.LayoutParams homeParams;
	    if(wdp>400){
	    	homeParams = new LinearLayout.LayoutParams(45, 45 );
	    }else{
	    	homeParams = new LinearLayout.LayoutParams(35, 35 );
	    }
	    homeParams.setMargins(12, 3, 10, 1);
	    home_button.setLayoutParams(homeParams);
	    home_button.setBackgroundResource( R.drawable.back);
	    
	    // Pauses the exercise and asks for confirmation before going back. Taking one second off
	    // the overall count balances the tick that the restarted timer gives right away when it
	    // starts.
	    home_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
					exerciseTimer.cancel();
					progressBarMainStatus=progressBarMainStatus-1;
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(StartActivity.this);
					// These flags tell onStop and onResume that the back confirmation is open, so
					// neither one acts on it.
					dialogInterfaceFlag = true;
					softBackflag = true;
					alertDialog.setCancelable(false);
					alertDialog.setTitle("Confirm Back...");
					alertDialog.setMessage("Are you sure you want back ?");
					alertDialog.setPositiveButton("YES",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											dialogInterfaceFlag = false;
											exerciseTimer.cancel();
											Intent intent = new Intent(
													StartActivity.this,
													MainActivity.class);
											MainActivity.isActiveCounter = true;
											// The activity finishes before MainActivity starts, so
											// this screen is not left behind on the back stack.
											finish();
											startActivity(intent);
											softBackflag = false;
										}
									});
					alertDialog.setNegativeButton("NO",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialogInterfaceFlag = false;
								softBackflag = false;
								dialog.cancel();
								// NO resumes the exercise from the remaining time in total.
								startCountDownTimer();
							}
						});
					alertDialog.show();
			}
		});
	    
	    // Progress bar Layout
	    currentProgressLayout=new LinearLayout(this);
	    currentProgressLayout.setOrientation(LinearLayout.HORIZONTAL);
	    currentProgressLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	    currentProgressLayout.setBackgroundColor(Color.parseColor("#C8BFBF"));
	    currentProgressLayout.setGravity(Gravity.CENTER);
	    currentProgressLayout.setBackgroundColor(Color.WHITE);
	    
	    LinearLayout innerCurrentProgressLayout=new LinearLayout(this);
	    innerCurrentProgressLayout.setOrientation(LinearLayout.HORIZONTAL);
	    innerCurrentProgressLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    innerCurrentProgressLayout.setGravity(Gravity.CENTER);
		
	    LinearLayout innerTextView = new LinearLayout(this);
	    innerTextView.setOrientation(LinearLayout.HORIZONTAL);
	    innerTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    
	    txt=new TextView(this);
	    txt.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    innerTextView.addView(txt);
	    txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);
	    txt.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL );
	    
	    
	    // Inner Main Progress Layout
	    innermainLayout=new LinearLayout(this);
	    innermainLayout.setOrientation(LinearLayout.HORIZONTAL);
	    innermainLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    innermainLayout.setGravity(Gravity.CENTER);
	    
	    // Main Progress Layout
	    mainProgressLayout=new LinearLayout(this);
	    mainProgressLayout.setOrientation(LinearLayout.HORIZONTAL);
	    mainProgressLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    mainProgressLayout.setBackgroundColor(Color.parseColor("#544444"));
	    
	    mainProgressLayout.setGravity(Gravity.CENTER_HORIZONTAL);
	    mainProgressLayout.setBackgroundColor(Color.WHITE);
	    
	    scrollview=new ScrollView(this);
	    scrollview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	    
	   exerciseLayout = new LinearLayout(this);
	   exerciseLayout.setOrientation(LinearLayout.VERTICAL);
	   exerciseLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	   // image_textview to shows the image of the current activity
	   image_textview=new TextView(this);
	   // Picks the picture for the current exercise. Any value outside 1 to 12 leaves the view
	   // without a background.
	   switch (currentExercise) {
		case 1:
			image_textview.setBackgroundResource(R.drawable.jumpingjacks);
			break;
		case 2:
			image_textview.setBackgroundResource(R.drawable.wallsit);
			break;
		case 3:
			image_textview.setBackgroundResource(R.drawable.pushups);
			break;
		case 4:
			image_textview.setBackgroundResource(R.drawable.abdominalcru);
			break;
		case 5:
			image_textview.setBackgroundResource(R.drawable.stepup);
			break;
		case 6:
			image_textview.setBackgroundResource(R.drawable.squat);
			break;
		case 7:
			image_textview.setBackgroundResource(R.drawable.tricep);
			break;
		case 8:
			image_textview.setBackgroundResource(R.drawable.plank);
			break;
		case 9:
			image_textview.setBackgroundResource(R.drawable.highknees);
			break;
		case 10:
			image_textview.setBackgroundResource(R.drawable.lunge);
			break;
		case 11:
			image_textview.setBackgroundResource(R.drawable.rotation);
			break;
		case 12:
			image_textview.setBackgroundResource(R.drawable.sideplank);
			break;
		default:
			break;
		}
	   image_textview.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL );
	   image_textview.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);
	   image_textview.setEnabled(false);
	   if(wdp>400){
		   image_textview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 450));
	   }else{
		   image_textview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	   }
	    
	 //  Creating button here
	   jumpingJacks = new Button(this);
	   // The ids 1 to 12 equal the exercise numbers. A confirmed skip sets currentExercise to the
	   // tapped button's id.
	   jumpingJacks.setId(1);
	   jumpingJacks.setText("Jumping Jacks");
	   jumpingJacks.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	   jumpingJacks.setOnClickListener(onClickListener);
	   
	   wallSit = new Button(this);
	   wallSit.setId(2);
	   wallSit.setText("Wall Sit");
	   wallSit.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	   wallSit.setOnClickListener(onClickListener);
	   
	   pushUps = new Button(this);
	   pushUps.setId(3);
	   pushUps.setText("Push-ups");
	   pushUps.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	   pushUps.setOnClickListener(onClickListener);
	   
	   abdominalCrunch = new Button(this);
	   abdominalCrunch.setId(4);
	   abdominalCrunch.setText("Abdominal Crunch");
	   abdominalCrunch.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	   abdominalCrunch.setOnClickListener(onClickListener);
	   
	   stepUpOntoChair = new Button(this);
	   stepUpOntoChair.setId(5);
	   stepUpOntoChair.setText("Step-Up onto Chair");
	   stepUpOntoChair.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	   stepUpOntoChair.setOnClickListener(onClickListener);
	   
	   squat = new Button(this);
	   squat.setId(6);
	   squat.setText("Squat");
	   squat.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	   squat.setOnClickListener(onClickListener);
	   
	   tricepDipsOnChair = new Button(this);
	   tricepDipsOnChair.setId(7);
	   tricepDipsOnChair.setText("Tricep Dips on Chair");
	   tricepDipsOnChair.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	   tricepDipsOnChair.setOnClickListener(onClickListener);
	   
	   plank = new Button(this);
	   plank.setId(8);
	   plank.setText("Plank");
	   plank.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	   plank.setOnClickListener(onClickListener);
	   
	   highKnees = new Button(this);
	   highKnees.setId(9);
	   highKnees.setText("High Knees Running In Place");
	   highKnees.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	   highKnees.setOnClickListener(onClickListener);
	   
	   lunge = new Button(this);
	   lunge.setId(10);
	   lunge.setText("Lunge");
	   lunge.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	   lunge.setOnClickListener(onClickListener);
	   
	   rotation = new Button(this);
	   rotation.setId(11);
	   rotation.setText("Push-ups and Rotation");
	   rotation.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	   rotation.setOnClickListener(onClickListener);
	   
	   sidePlank = new Button(this);
	   sidePlank.setId(12);
	   sidePlank.setText("Side Plank");
	   sidePlank.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	   sidePlank.setOnClickListener(onClickListener);
	  
	   
	   

	   timer1=new TextView(this);
	   timer1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	   timer1.setText("00:"+progressBarStatus);
	   time1Layout.addView(timer1);
	    
	    timer2=new TextView(this);
	    timer2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    timer2.setText("0:30");
	    time2Layout.addView(timer2);
	    
	    mainStartTime=new TextView(this);
	    mainStartTime.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    mainStartTime.setText((progressBarMainStatus/60)+":"+(progressBarMainStatus%60));
	    
	    mainFnishTime=new TextView(this);
	    mainFnishTime.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    
	    mainFnishTime.setText("    6.00");
	    
	    // Both bars are recreated on every rebuild. runTimer sets this bar's maximum to 30 before
	    // the exercise starts.
	    progressBar = new ProgressBar(StartActivity.this,null,android.R.attr.progressBarStyleHorizontal);
	    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar));
	    progressBar.setLayoutParams(new ViewGroup.LayoutParams(200, 20));
	    progressBar.setPadding(0, 5, 0, 0);
	    innerCurrentProgressLayout.addView(progressBar);
	    
	    currentProgressLayout.addView(time1Layout);
	    currentProgressLayout.addView(innerCurrentProgressLayout);
	    currentProgressLayout.addView(time2Layout);
	    
	    progressBarMain = new ProgressBar(StartActivity.this,null,android.R.attr.progressBarStyleHorizontal);
	    progressBarMain.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar));
	    progressBarMain.setLayoutParams(new ViewGroup.LayoutParams(225, 15));
	    progressBarMain.setPadding(0, 5, 0, 0);
	    // 360 seconds covers twelve exercises of 30 s each.
	    progressBarMain.setMax(360);
	    
	    exerciseButtons[0] = jumpingJacks;
	    exerciseButtons[1] = wallSit;
	    exerciseButtons[2] = pushUps;
	    exerciseButtons[3] = abdominalCrunch;
	    exerciseButtons[4] = stepUpOntoChair;
	    exerciseButtons[5] = squat;
	    exerciseButtons[6] = tricepDipsOnChair;
	    exerciseButtons[7] = plank;
	    exerciseButtons[8] = highKnees;
	    exerciseButtons[9] = lunge;
	    exerciseButtons[10] = rotation;
	    exerciseButtons[11] = sidePlank;
	    
	    // The image, countdown text and progress row go just before button n == currentExercise,
	    // which places them right after the current exercise's button
	    // (exerciseButtons[currentExercise-1]).
	    for(int n=0;n<exerciseButtons.length;n++){
	    	if(n == currentExercise){
	    		exerciseLayout.addView(image_textview);
	    		exerciseLayout.addView(innerTextView);
	    		exerciseLayout.addView(currentProgressLayout);
	    	}
	    	exerciseLayout.addView(exerciseButtons[n]); 
		}
	    // The loop index stops at 11, so it never equals 12. For the last exercise the image, text
	    // and progress row are therefore appended after the final button; for exercise 3 the loop
	    // inserts them before index 3, right after Push-ups.
	    if(currentExercise == 12){
	    	exerciseLayout.addView(image_textview);
	    	exerciseLayout.addView(innerTextView);
	    		exerciseLayout.addView(currentProgressLayout);
	    }
		pauseLayout.addView(home_button);
	    pauseLayout.addView(share_button);
	    pauseLayout.addView(backLayout);
	    innermainLayout.addView(progressBarMain);
	    mainProgressLayout.addView(mainStartTime);
	    mainProgressLayout.addView(innermainLayout);
	    mainProgressLayout.addView(mainFnishTime);
	    scrollview.addView(exerciseLayout);
	    rootLayout.addView(pauseLayout);
	    rootLayout.addView(mainProgressLayout);
	    rootLayout.addView(scrollview);
	    // Replaces the whole screen with the new tree.
	    setContentView(rootLayout);	
	    // Every rebuild, whether from a finished exercise, a skip or a new round, begins with a
	    // break countdown.
	    runDialog();
	}
	
	// OnClickListener for all 12 exercise buttons
	private OnClickListener onClickListener = new OnClickListener() {
	    public void onClick(final View v) {
	    	// Marks the skip dialog as open, so onStop and onResume leave the paused timer alone.
	    	skipExercise = true;
	    	exerciseTimer.cancel();
	    	// One second is taken off the overall count to balance the extra tick when the timer
	    	// restarts on NO.
	    	progressBarMainStatus=progressBarMainStatus-1;
	    	AlertDialog.Builder alertDialog = new AlertDialog.Builder(StartActivity.this);
			 alertDialog.setCancelable(false);
			 alertDialog.setTitle("Confirm Skip Activity...");
			 // The prompt names the exercise from the tapped button's label.
			 alertDialog.setMessage("Are you sure you wish to skip forward to "+((Button) v ).getText()+"? "+"\nSkipping an excercise will mean this workout won't be added to the workout log(this can be change in the settings menu).");
			  alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog,int which) {
				  skipExercise = false;
				  // A confirmed skip means this workout will not be logged at the end.
				  skippedStatus = false;
				  exerciseTimer.cancel();
				  // Jumps to the tapped exercise. Tapping Squat (id 6) moves to exercise 6, and
				  // tapping the current exercise's own button restarts it.
				  currentExercise = v.getId();
				  createLayout();
				  // Sets overall progress to the start of the chosen exercise; for Squat that is
				  // (6 - 1) × 30 = 150.
				  progressBarMainStatus = ((currentExercise-1)*30);
			  }});
			  alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog, int which) {
					skipExercise = false;
					dialog.cancel();
					scrollview.post(new Runnable() {          
					    public void run() {
					        scrollview.smoothScrollTo(0, image_textview.getTop());              
					    }
					});
					// Declining the skip resumes the current exercise from the remaining time in
					// total.
					startCountDownTimer();
			  }});
			  alertDialog.show();
	  }
	};
	
	
	private OnClickListener onClickListenerPause = new OnClickListener() {
	    public void onClick(final View v) {
	    	alertDialogpause = new AlertDialog.Builder(StartActivity.this);
	    	alertDialogpause.setCancelable(false);
	    	// flagpause and dialogInterfaceFlag keep onStop and onResume from acting while the
	    	// pause prompt is open.
	    	flagpause = true;
	    	exerciseTimer.cancel();
	    	dialogInterfaceFlag = true;
	    		alertDialogpause.setMessage("Resume Current Excersize ?");
				 alertDialogpause.setPositiveButton("OK",
				 new DialogInterface.OnClickListener() {
				 public void onClick(DialogInterface dialog,
				 int which) {
					 flagpause = false;
					 dialogInterfaceFlag = false;
					 startCountDownTimer();
					 // Applied after the restart is requested. It offsets the tick that the new
					 // timer gives right away, so the overall count does not gain a second.
					 progressBarMainStatus=progressBarMainStatus-1;
				 } });
				 alertDialogpause.show();
	  }
	};
	

	private OnClickListener onClickListenerShare  = new OnClickListener() {
	    public void onClick(final View v) {
	    	// Shares a plain-text message through the system chooser.
	    	Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		    sharingIntent.setType("text/plain");
		    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Check Out Our Apps");
		    sharingIntent.putExtra(Intent.EXTRA_TEXT, "Intense 7 Mins Exercise "+"\n http://market.android.com/details?id=com.torbenix.android.intense7");
		    StartActivity.this.startActivity(Intent.createChooser(sharingIntent, "Share using"));
	  }
	};
	
	private OnClickListener onClickListenerOurApps  = new OnClickListener() {
	    public void onClick(final View v) {        	
        	
        	// Opens the store search only when a connected active network is reported; otherwise
        	// the in-app app list is shown.
        	ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        	if((cm.getActiveNetworkInfo() != null) && (cm.getActiveNetworkInfo().isConnected()) && (cm != null))
        	{
	        	try
	        	{
	        		Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
	    	        myWebLink.setData(Uri.parse("https://play.google.com/store/search?q=Example%20Apps%20Studio&c=apps"));
	    			startActivity(myWebLink);
	        	}
	        	catch (Exception e) {
	        		// No app takes the store link: the in-app list is shown instead.
	        		Intent intent = new Intent(StartActivity.this, OurAppListActivity.class);
	    			// The exception path opens the same in-app list that the offline branch uses.
	    			startActivity(intent);
					
				}
    		}
        	else
        	{
        		Intent intent = new Intent(StartActivity.this, OurAppListActivity.class);
    			startActivity(intent);
        	}
	  }
	};
	
	// Skips the remaining break and starts the exercise right away
	OnClickListener onClickSkip = new OnClickListener() {
	    public void onClick(View v) {
	    	// Clearing skipDialog stops onStop and onResume from treating the break as still
	    	// running once the exercise has started.
	    	flagpause = false;
	    	skipDialog = false;
	    	brkTimer.cancel();
	    	dialog.dismiss();
	    	runTimer();
	  }
	};
	
	
	/**
	 * The static getters and setters let other code change these switches before this activity
	 * reads them.
	 */
	public static boolean isScreenOn() {
		return screenOn;
	}
	public static void setScreenOn(boolean screenOn) {
		StartActivity.screenOn = screenOn;
	}
	
	
	public static boolean isSkippedLog() {
		return skippedLog;
	}
	public static void setSkippedLog(boolean skippedLog) {
		StartActivity.skippedLog = skippedLog;
	}
	
	public static boolean isSoundStatus() {
		return soundStatus;
	}
	public static void setSoundStatus(boolean soundStatus) {
		StartActivity.soundStatus = soundStatus;
	}
	@Override
	public void onDestroy(){
		// onDestroy calls cancel on exerciseTimer directly, which assumes an exercise timer has
		// already been created.
		exerciseTimer.cancel();
		// Removes the keep-screen-on flag that onCreate may have added.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroy();    
	}
	protected void onPause() {
		super.onPause();
		
	}
	
	  @Override
	  protected void onResume() {
	    super.onResume();
	    // Nothing happens while a confirmation dialog or the skip dialog is open. Otherwise the
	    // first matching flag, checked in this order, decides what happens.
	    if(!dialogInterfaceFlag && !skipExercise){
		    	// The completion dialog is still showing. Setting dialogInterfaceFlag makes later
		    	// resumes skip all the branches below until a button is pressed.
		    	if(onfinishflag){
		    		dialogInterfaceFlag = true;
		    		
		    }else if(flagpause){
		    	
		    }else if(skipDialog){
		    		// onStop cancelled the break and dismissed its dialog. This prompt restarts
		    		// through runTimer, so the exercise begins with a full 30 s.
		    		dialogInterfaceFlag = true;
		    		skipDialog = false;
		    		AlertDialog.Builder alertDialog = new AlertDialog.Builder(StartActivity.this);
					 alertDialog.setCancelable(false);
					 alertDialog.setMessage("Resume Current Excersize?");
					 alertDialog.setPositiveButton("OK",
					 new DialogInterface.OnClickListener() {
					 public void onClick(DialogInterface dialog,
					 int which) {
						 dialogInterfaceFlag = false;
						 runTimer();
					 } });
					 alertDialog.show();
		    }else if(hardBackflag){
		    	// The back-key dialog is still open; the flag is cleared and nothing else is done.
		    	hardBackflag = false;
		    }else if(softBackflag){
		    	// The on-screen back dialog is still open; the flag is cleared and nothing else is
		    	// done.
		    	softBackflag = false;
		    }else if(simplehomeflag){
		    	// onStop cancelled a running exercise. The prompt resumes it from the remaining
		    	// time in total, with the same one-second offset the other restart paths use.
		    	simplehomeflag = false;
		    	dialogInterfaceFlag = true;
	    			AlertDialog.Builder alertDialog = new AlertDialog.Builder(StartActivity.this);
					 alertDialog.setCancelable(false);
					 // Cancelled again before the prompt, so no timer runs while it is open.
					 exerciseTimer.cancel();
					 alertDialog.setMessage("Resume Current Excersize ?");
					 alertDialog.setPositiveButton("OK",
					 new DialogInterface.OnClickListener() {
					 public void onClick(DialogInterface dialog,
					 int which) {
						 simplehomeflag = false;
						 dialogInterfaceFlag = false;
						 progressBarMainStatus=progressBarMainStatus-1;
						 startCountDownTimer();
					 } });
					 alertDialog.show();
	    			
		    }
	    }
	  }
	  @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	    	AlertDialog.Builder alertDialog = new AlertDialog.Builder(StartActivity.this);
	    	alertDialog.setCancelable(false);
	    	switch (keyCode) {
		    case KeyEvent.KEYCODE_BACK:
		    	// The back key pauses the exercise and asks for confirmation. hardBackflag and
		    	// dialogInterfaceFlag keep onStop and onResume from acting meanwhile.
		    	hardBackflag = true;
		    	exerciseTimer.cancel();
		    	progressBarMainStatus=progressBarMainStatus-1;
				alertDialog.setTitle("Confirm Back...");
				dialogInterfaceFlag = true;
				alertDialog.setMessage("Are you sure you want back ?");
				alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int which) {
					hardBackflag = false;
					dialogInterfaceFlag = false;
					Intent intent = new Intent(StartActivity.this, MainActivity.class);
					MainActivity.isActiveCounter = true;
					finish();
					startActivity(intent);
				}});
				alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					hardBackflag = false;
					dialogInterfaceFlag = false;
					dialog.cancel();
					startCountDownTimer();
				}});
				alertDialog.show();
		    	// Consume the key so the confirmation dialog decides whether to leave
		    	return true;  
		    }
		    // Keys other than Back keep their default handling.
		    return super.onKeyDown(keyCode, event);
	    }
	
	  @Override
	    protected void onStop() {
	        super.onStop();
	        // Leaving during the break cancels the break, and onResume later offers to start the
	        // exercise. Once breakFinished is true the break timer has already finished.
	        if (skipDialog && !breakFinished) {
	        	// Runs only while the break is counting down. onResume then finds skipDialog still
	        	// true and offers to start the exercise.
	        	brkTimer.cancel();
	        	dialog.dismiss();
	        }else if(hardBackflag){
        		// The flags stay set so that onResume can recognise the open back dialog and clear
        		// the flag.
        		hardBackflag = true;
	        }else if(flagpause){
	        }else if(skipExercise){
	        	
	        }else if(softBackflag){
	        	softBackflag = true;
	        }else if(onfinishflag){
	        	
	        }else if(!simplehomeflag){
		        	// Reached when the screen is left mid-exercise with no dialog open. The timer
		        	// is cancelled, and simplehomeflag makes onResume show the resume prompt.
		        	exerciseTimer.cancel();
		        	simplehomeflag = true;
	        }
	    }
	  
}
