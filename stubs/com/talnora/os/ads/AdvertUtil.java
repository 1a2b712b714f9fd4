// Stand-in for the ad networks: logs what each would report.
package com.talnora.os.ads;

import android.content.Context;
import android.util.Log;

/**
 * Each method only writes one info log line; no ad network is contacted.
 */
public class AdvertUtil {
	private static final String TAG = "efun_ads";

	public static class AdsAppflyer {
		public static void appFlyer(Context context) {
			Log.i(TAG, "AppsFlyer: launch");
		}
	}

	public static class AdsChartboost {
		public static void init() {
			Log.i(TAG, "Chartboost: start");
		}

		public static void destory() {
			Log.i(TAG, "Chartboost: end");
		}

		public static void stopService() {
			Log.i(TAG, "Chartboost: stop");
		}
	}

	public static class AdsFacebook {
		public static void facebook(Context context) {
			Log.i(TAG, "Facebook ads: install");
		}
	}
}
