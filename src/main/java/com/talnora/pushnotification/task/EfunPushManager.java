/*
 * stores the notification icon name and the install time in the efun_push preferences and
 * schedules an hourly broadcast with the action com.talnora.push.TIMER.
 */
package com.talnora.pushnotification.task;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class EfunPushManager {
	private static EfunPushManager mInstance;

	public static EfunPushManager getInstance() {
		return mInstance == null ? mInstance = new EfunPushManager() : mInstance;
	}

	private SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("efun_push", Context.MODE_PRIVATE);
	}

	public void setNotifitionIcon(Context context, String iconName) {
		prefs(context).edit().putString("icon", iconName).apply();
	}

	public void setPushTimer(Context context) {
		// the alarm first fires an hour from now and then hourly, by wall clock, and RTC does not
		// wake a sleeping device. The same request code and intent match the existing
		// PendingIntent, so a second call replaces the alarm instead of adding another.
		Intent timer = new Intent("com.talnora.push.TIMER");
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR,
				AlarmManager.INTERVAL_HOUR, PendingIntent.getBroadcast(context, 0, timer, PendingIntent.FLAG_IMMUTABLE));
	}

	public void saveInstallTime(Context context, long installTime) {
		prefs(context).edit().putLong("install_time", installTime).apply();
	}
}
