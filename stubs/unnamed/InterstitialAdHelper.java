/*
 * Stand-in for the ad network SDK, which is not served here: no ad ever loads and no listener is
 * ever called back.
 */
package unnamed;

import android.content.Context;

public class InterstitialAdHelper {

	public InterstitialAdHelper(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(InterstitialCallback callback) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
