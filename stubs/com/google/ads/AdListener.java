// Stand-in for the ad SDK, which is not available here: it serves no ads.
package com.google.ads;

/** Told what happens to an ad. The stand-in never calls it, since no ad ever arrives. */
public interface AdListener {

	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
