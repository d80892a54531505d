/*
 * Stand-in for a media-queue client of Google Play services, which can't be had: only the members
 * PageLoadTask and PageLoadRetryTask call.
 */
package unnamed;

/** What a request task is performed with. */
class Response {
}
