/*
 * Stand-in for a media-queue client of Google Play services, which can't be had: only the members
 * PageLoadTask and PageLoadRetryTask call.
 */
package com.google.android.gms.internal;

/** A request the queue client's transport could not take. */
public class zzayr extends Exception {
	public zzayr(String message) {
		super(message);
	}
}
