/*
 * Loads and shows ads in Android layouts through static helpers. A native ad is rendered into a
 * LinearLayout once it finishes loading, and a banner is added to a RelativeLayout only while a
 * network is connected. An interstitial asks for a new load after every failed load. The
 * interstitial and the native ad live in static fields, so each load call replaces the object from
 * the call before it. showInterstitialAd acts on whichever interstitial was stored last and does
 * nothing while that field is null or not loaded.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

public class AdHelper {
	public static String siteUrl = "https://app-site.example/view/zone";
	public static InterstitialAdHelper interstitialAd;
	
	public static NativeAd nativeAd;
	
	public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
	public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	public static String nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
	public static String rewardAdUnitId = "YOUR_REWARD_AD_UNIT_ID";
	
	public static String facebookNativePlacementId = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";
	public static String facebookBannerPlacementId = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
	
	
	public static void showInterstitialAd() {
		if(interstitialAd != null && interstitialAd.isLoaded()){
			interstitialAd.show();
		}
	}
	
	public static void loadNativeAd(final Context context, LinearLayout container, String placementId, NativeAdView.Type type) {
		nativeAd = new NativeAd(context, placementId);
		nativeAd.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, AdError error) {
				// Ad error callback
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Renders from the static nativeAd field rather than from the callback's argument,
				// then adds the view at the end of the container. Because onError is empty, a
				// failed load leaves the container unchanged.
				View adView = NativeAdView.render(context, nativeAd, type);
				container.addView(adView);
			}

			@Override
			public void onAdClicked(Ad ad) {
				// Ad clicked callback
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				// Ad impression logged callback
			}
		});
		nativeAd.loadAd();
	}
	
	public static void loadBannerAd(Context context, RelativeLayout container, String bannerAdUnitId) {
		// Without a connected network the method returns before any view is created, so the
		// container gets nothing.
		if (!isNetworkAvailable(context)) {
			// Không hiển thị quảng cáo khi không có kết nối mạng
			return;
		}

		// Tạo banner quảng cáo
		BannerAdView mAdView;
		mAdView = new BannerAdView(context);
		mAdView.setAdSize(AdSizes.STANDARD_BANNER);
		mAdView.setAdUnitId(bannerAdUnitId);
		// Thêm banner quảng cáo vào layout
		container.addView(mAdView);
		// Tạo yêu cầu quảng cáo
		AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
		// Tải quảng cáo
		mAdView.loadAd(adRequest);
	}
	
	public static void loadInterstitialAd(Context context, String interstitialAdUnitId) {
		interstitialAd = new InterstitialAdHelper(context);
		interstitialAd.setAdUnitId(interstitialAdUnitId);

		interstitialAd = new InterstitialAdHelper(context);
		interstitialAd.setAdUnitId(interstitialAdUnitId);
		// One request object is built and reused for the first load and for every retry.
		final AdRequest request = new AdRequest.AdRequestBuilder().build();
		interstitialAd.setAdListener(new InterstitialCallback() {
			@Override
			public void onAdClosed() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Each failed load asks again at once with the same request, so loading repeats
				// for as long as it keeps failing.
				interstitialAd.loadAd(request);
			}
		});
		interstitialAd.loadAd(request);
	}
	
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// No active network gives a null NetworkInfo and so false; a network that exists but is
		// not connected also gives false.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
