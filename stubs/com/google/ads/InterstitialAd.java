// Stand-in for the ad SDK, which is not available here: it serves no ads.
package com.google.ads;

import android.app.Activity;

/** A full-screen ad. None is loaded, so its listener is never called and there is nothing to show. */
public class InterstitialAd implements Ad {

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	/**
	 * Does nothing in this stub, unlike the SDK, which shows a loaded ad full screen.
	 */
	public void show() {
	}
}
