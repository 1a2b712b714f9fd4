/*
 * the static plat_* values are shared across the process and overwritten by each login; uid is not
 * kept.
 */
package com.talnora.os.listeners;

import com.talnora.os.control.Controls;
import com.talnora.os.control.SdkManager;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

// keeps the plat_* values of a login, then tells the game
public class SdkListener implements OnEfunLoginListener {
	public static String plat_sign;
	public static String plat_timeStamp;
	public static String plat_loginType;
	public static String plat_userName;

	@Override
	public void onLoginSuccess(String uid, String userName, String sign, String timestamp) {
		plat_userName = userName;
		plat_sign = sign;
		plat_timeStamp = timestamp;
		// these are stored before forwarding, so the game's listener can already read them.
		plat_loginType = String.valueOf(Controls.instance().getPlatformLoginType());
		// throws NullPointerException when SdkManager has no listener set.
		SdkManager.getEfunLoginListener().onLoginSuccess(uid, userName, sign, timestamp);
	}
}
