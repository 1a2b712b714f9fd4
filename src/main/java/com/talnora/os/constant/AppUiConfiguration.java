/*
 * reads channel settings from string resources. The enable flag is true only for the text true in
 * any letter case, so an absent resource means false.
 */
package com.talnora.os.constant;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

public class AppUiConfiguration {
	public static boolean getChannelEnable(Context context) {
		return Boolean.parseBoolean(EfunResourceUtil.findStringByName(context, "efunChannelEnable"));
	}

	public static String getChannelPayFrom(Context context) {
		return EfunResourceUtil.findStringByName(context, "efunChannelPayForm");
	}
}
