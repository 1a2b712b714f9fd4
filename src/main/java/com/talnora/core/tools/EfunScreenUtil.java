/*
 * counts a device as a phone when its smallest width is under 600dp: 411 gives true, 800 gives
 * false.
 */
package com.talnora.core.tools;

import android.content.Context;

public class EfunScreenUtil {
	private static EfunScreenUtil mInstance;

	public static EfunScreenUtil getInStance(Context context) {
		return mInstance == null ? mInstance = new EfunScreenUtil() : mInstance;
	}

	public boolean isPhone(Context context) {
		return context.getResources().getConfiguration().smallestScreenWidthDp < 600;
	}
}
