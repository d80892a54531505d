/*
 * Stand-in for the ad network SDK, which is not served here: no ad ever loads and no listener is
 * ever called back.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class BannerAdView extends View {

	public BannerAdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSizes size) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}
}
