// Stand-in for the ad SDK, which is not available here: it serves no ads.
package com.google.ads;

import android.app.Activity;
import android.view.View;

/** A banner's place in a layout. It stays empty, since no ad is loaded. */
public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}
}
