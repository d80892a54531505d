/*
 * Stand-in for the ad network SDK, which is not served here: no ad ever loads and no listener is
 * ever called back.
 */
package unnamed;

public class AdRequest {

	public static class AdRequestBuilder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
