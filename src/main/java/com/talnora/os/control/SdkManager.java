/*
 * holds the game's login listener. SdkListener forwards to it, so it must be set before a login
 * succeeds.
 */
package com.talnora.os.control;

import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

public class SdkManager {
	private static OnEfunLoginListener mLoginListener;

	public static OnEfunLoginListener getEfunLoginListener() {
		return mLoginListener;
	}

	public static void setEfunLoginListener(OnEfunLoginListener loginListener) {
		mLoginListener = loginListener;
	}
}
