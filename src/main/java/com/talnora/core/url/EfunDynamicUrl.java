/*
 * fetches the URL configuration from firstUrl, falls back to secondUrl, and reports to callBack
 * with the EfunDynamicUrlCmd.
 */
package com.talnora.core.url;

import android.content.Context;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.impl.EfunDynamicUrlCmd;

public class EfunDynamicUrl {
	public static void initDynamicUrl(Context context, String gameCode, String firstUrl, String secondUrl, EfunCommandCallBack callBack) {
		new EfunDynamicUrlCmd(context, gameCode, firstUrl, secondUrl).execute(callBack);
	}
}
