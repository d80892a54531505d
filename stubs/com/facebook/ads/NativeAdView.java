/*
 * Stand-in for the Facebook Audience Network SDK, which is not served here: no ad ever loads and
 * no listener is ever called back.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {

	public enum Type {
		HEIGHT_100, HEIGHT_120
	}

	public static View render(Context context, NativeAd nativeAd, Type type) {
		return new View(context);
	}
}
