/*
 * Stand-in for the Facebook Audience Network SDK, which is not served here: no ad ever loads and
 * no listener is ever called back.
 */
package com.facebook.ads;

public interface AdListener {
	void onError(Ad ad, AdError error);

	void onAdLoaded(Ad ad);

	void onAdClicked(Ad ad);

	void onLoggingImpression(Ad ad);
}
