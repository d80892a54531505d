/*
 * Stand-in for the ad network SDK, which is not served here: no ad ever loads and no listener is
 * ever called back.
 */
package unnamed;

public interface InterstitialCallback {
	void onAdClosed();

	void onAdFailedToLoad(int errorCode);
}
