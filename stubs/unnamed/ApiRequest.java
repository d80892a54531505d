/*
 * Stand-in for a media-queue client of Google Play services, which can't be had: only the members
 * PageLoadTask and PageLoadRetryTask call.
 */
package unnamed;

/** A request to the media queue. */
class ApiRequest {
}
