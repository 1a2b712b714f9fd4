/*
 * starts EfunAdsService; each call while it runs delivers another start command, so s2sRunEvery
 * runs again.
 */
package com.talnora.ads.call;

import android.app.Activity;
import android.content.Intent;

import com.talnora.ads.EfunAdsService;

public class EfunAdsPlatform {
	public static void initEfunAdsS2S(Activity activity) {
		activity.startService(new Intent(activity, EfunAdsService.class));
	}
}
