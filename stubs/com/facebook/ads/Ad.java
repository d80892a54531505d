/*
 * Stand-in for the Facebook Audience Network SDK, which is not served here: no ad ever loads and
 * no listener is ever called back.
 */
package com.facebook.ads;

public interface Ad {
}
