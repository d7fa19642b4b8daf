/*
 * Defines the authority and the content URIs under which the lock-screen provider answers.
 */
package com.galveno.discover.provider;

import android.net.Uri;

public class DiscoverContract {
	public static final String AUTHORITY = "galveno.discover.provider";
	public static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY);
	public static final Uri LCOK_SCREEN_PATH_URI =
			BASE_URI.buildUpon().appendPath("lockscreen").build();

	/**
	 * In UriMatcher patterns, # matches a path segment made only of digits.
	 */
	public static final String ID = "#";

}
