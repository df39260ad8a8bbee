// Stand-in for Google Play services' advertising id (an ad service): one random id per process.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

public class AdvertisingIdClient {
	private static final String id = UUID.randomUUID().toString();

	public static class Info {
		public String getId() {
			return id;
		}
	}

	/**
	 * Returns at once on any thread, unlike Play services, which throws when called on the main
	 * thread.
	 */
	public static Info getAdvertisingIdInfo(Context context) {
		return new Info();
	}
}
