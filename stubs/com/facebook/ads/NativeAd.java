/*
 * Stand-in for the Facebook Audience Network SDK, which is not served here: no ad ever loads and
 * no listener is ever called back.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {

	public NativeAd(Context context, String placementId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd() {
	}
}
