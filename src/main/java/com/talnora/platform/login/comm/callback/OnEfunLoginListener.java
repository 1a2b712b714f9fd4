/*
 * the game's login callback, given uid, user name, sign and timestamp.
 */
package com.talnora.platform.login.comm.callback;

public interface OnEfunLoginListener {
	void onLoginSuccess(String uid, String userName, String sign, String timestamp);
}
