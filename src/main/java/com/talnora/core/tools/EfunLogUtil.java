/*
 * wraps android.util.Log; logI uses the caller's tag, while logW and logE always use the efun tag.
 */
package com.talnora.core.tools;

import android.util.Log;

public class EfunLogUtil {
	private static final String TAG = "efun";

	public static void logI(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void logW(String msg) {
		Log.w(TAG, msg);
	}

	public static void logE(String msg) {
		Log.e(TAG, msg);
	}
}
