// Stand-in for the ad SDK, which is not available here: it serves no ads.
package com.google.ads;

/** An ad that an AdListener is told about. */
public interface Ad {
}
