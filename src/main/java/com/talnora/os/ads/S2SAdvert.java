/*
 * Implements the S2SListener hooks for a background ads service. Each run initialises the
 * AppsFlyer and Chartboost helpers, sets the push notification icon and timer, and starts a
 * dynamic URL lookup. The destroy and stop hooks forward to the Chartboost helper. The run-once
 * hooks start the Facebook helper and store the install time. The class holds no state besides a
 * log tag.
 */
package com.talnora.os.ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talnora.ads.callback.S2SListener;
import com.talnora.core.beans.UrlBean;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.task.command.impl.EfunDynamicUrlCmd;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.pushnotification.task.EfunPushManager;

public class S2SAdvert implements S2SListener {

	private final static String TAG="efun";
	public S2SAdvert(){
		super();
	}

	@Override
	public void s2sRunEvery(final Context context, Intent intent, int startId) {
		// The returned game code is discarded here; the same call is repeated below as an
		// argument.
		EfunResConfiguration.getGameCode(context);
		Log.i(TAG, "s2sRunEvery");
		AdvertUtil.AdsAppflyer.appFlyer(context);
		AdvertUtil.AdsChartboost.init();

		EfunPushManager.getInstance().setNotifitionIcon(context, "efun_push_icon");
		EfunPushManager.getInstance().setPushTimer(context);
		// Starts the dynamic URL lookup for this game code, with a fixed primary and secondary
		// base address. The callback only logs a warning when the result is null and takes no
		// other action.
		EfunDynamicUrl.initDynamicUrl(
				context,
				EfunResConfiguration.getGameCode(context),
				"http://sdk.primary.example",
				"http://sdk.secondary.example", new EfunCommandCallBack() {

					@Override
					public void cmdCallBack(EfunCommand efunCmd) {
						// Assumes the finished command is an EfunDynamicUrlCmd; any other command
						// type would throw a ClassCastException here.
						UrlBean urlBean = ((EfunDynamicUrlCmd) efunCmd)
								.getResult();
						if(null == urlBean){
							EfunLogUtil.logW("urlbean is null in response");
						}
					}
				});
		
	}


	@Override
	public void s2sonDestroy(Context context) {
		Log.i(TAG, "s2sonDestroy");
		AdvertUtil.AdsChartboost.destory();
	}

	@Override
	public void s2sonStopServic(Context context, Intent intent) {
		Log.i(TAG, "s2sonStopServic");
		AdvertUtil.AdsChartboost.stopService();
	}

	@Override
	public void s2sResultRunOnlyOne(Context context) {
		Log.i(TAG, "s2sRunOnlyOne");
		AdvertUtil.AdsFacebook.facebook(context);
	}

	@Override
	public void onlyOnceForADS(Context context, Intent intent,int startId) {
		// Stores the current wall-clock time, in milliseconds since the epoch, as the install
		// time.
		EfunPushManager.getInstance().saveInstallTime(context, System.currentTimeMillis());
	}

}
