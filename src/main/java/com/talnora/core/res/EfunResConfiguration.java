/*
 * reads the game code and app key from string resources; each returns an empty string when its
 * resource is absent.
 */
package com.talnora.core.res;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

public class EfunResConfiguration {
	public static String getGameCode(Context context) {
		return EfunResourceUtil.findStringByName(context, "efunGameCode");
	}

	public static String getAppKey(Context context) {
		return EfunResourceUtil.findStringByName(context, "efunAppKey");
	}
}
