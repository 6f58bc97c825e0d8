// Stand-in for the ad SDK, which is not available here: it serves no ads.
package com.google.ads;

/** The size of a banner. */
public final class AdSize {

	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
