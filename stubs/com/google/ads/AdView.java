// Stand-in for the ad SDK, which is not available here: it serves no ads.
package com.google.ads;

import android.app.Activity;
import android.widget.FrameLayout;

/** A banner's place in a layout. No ad is loaded, so it stays empty and takes no room. */
public class AdView extends FrameLayout {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/**
	 * Loads nothing in this stub, unlike the SDK, which requests an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
