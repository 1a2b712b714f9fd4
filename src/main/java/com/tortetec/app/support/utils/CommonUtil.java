/*
 * Two shortcuts: the saved member's gift flag, and a string resource looked up by joining prefix
 * and name with an underscore, so prefix "epd" and name "title" look up "epd_title".
 */
package com.tortetec.app.support.utils;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

import librarys.utils.SaveInstance;

public class CommonUtil {
	public static boolean checkMemberGiftStatue(Context context) {
		return SaveInstance.get().getMember(context).getGiftStatue();
	}

	public static String addPrefixStringByName(Context context, String prefix, String name) {
		return EfunResourceUtil.findStringByName(context, prefix + "_" + name);
	}
}
