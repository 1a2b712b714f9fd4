/*
 * builds a listener whose class is named by a string resource and forwards the service's events to
 * it. Every start command calls s2sRunEvery; the first start ever, remembered in the efun_ads
 * preferences, also calls onlyOnceForADS and then s2sResultRunOnlyOne.
 */
package com.talnora.ads;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.talnora.ads.callback.S2SListener;
import com.talnora.core.tools.EfunResourceUtil;

// runs the S2SListener that the string efunS2SListener names
public class EfunAdsService extends Service {
	private S2SListener mListener;

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			// the named class needs a public no-argument constructor. A missing resource gives an
			// empty name, so Class.forName fails and the service stops with IllegalStateException.
			mListener = (S2SListener) Class.forName(EfunResourceUtil.findStringByName(this, "efunS2SListener")).newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		mListener.s2sRunEvery(this, intent, startId);
		SharedPreferences prefs = getSharedPreferences("efun_ads", MODE_PRIVATE);
		if (!prefs.getBoolean("started", false)) {
			// the flag is set before the two calls, so if they throw they are not tried again on a
			// later start.
			prefs.edit().putBoolean("started", true).apply();
			mListener.onlyOnceForADS(this, intent, startId);
			mListener.s2sResultRunOnlyOne(this);
		}
		// the system does not recreate the service after killing it.
		return START_NOT_STICKY;
	}

	@Override
	public boolean stopService(Intent name) {
		mListener.s2sonStopServic(this, name);
		return super.stopService(name);
	}

	@Override
	public void onDestroy() {
		mListener.s2sonDestroy(this);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
