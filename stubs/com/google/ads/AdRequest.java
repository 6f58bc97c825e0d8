// Stand-in for the ad SDK, which is not available here: it serves no ads.
package com.google.ads;

/** A request for an ad. */
public class AdRequest {

	/** Why an ad did not arrive. */
	public enum ErrorCode {
	}
}
