package com.torbenix.android.intense7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Opens the screens as a user does, and resets what the app keeps in statics between tests. */
final class Screens {

	private Screens() {
	}

	/** Starts MainActivity, presses its button and starts the screen that the button asks for. */
	static <T extends Activity> ActivityController<T> openFromHome(int buttonId, Class<T> screen) {
		// A new MainActivity each call, so its queue of started intents holds only this click.
		Activity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(buttonId).performClick();
		// The intent is the one the button really sent, so extras such as "applist" reach the
		// screen.
		return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup();
	}

	/** The settings and prompt flags live in statics, which outlive one test. */
	static void resetSharedState() {
		// Tests that touch these statics call this in @Before. The values are the ones
		// MainActivity starts with: 5000 ms and spinner position 1.
		MainActivity.setBreackcountTime(5000);
		MainActivity.setPossition(1);
		StartActivity.setSkippedLog(false);
		StartActivity.setScreenOn(true);
		StartActivity.simplehomeflag = StartActivity.skipExercise = StartActivity.flagpause = false;
		StartActivity.skipDialog = StartActivity.hardBackflag = StartActivity.softBackflag = false;
		StartActivity.onfinishflag = StartActivity.dialogInterfaceFlag = false;
	}

	static void assertLeftForHome(Activity screen) {
		assertTrue(screen.isFinishing());
		assertEquals(MainActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	/** Runs the main looper for so long; each timer the workout starts ends some ms late here. */
	static void idle(int seconds) {
		// Callers add a second to full runs for the late timers, e.g. 12 * (5 + 30) + 1 = 421.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}
}
