/*
 * verify areas; String.valueOf gives HK_TW in the login form.
 */
package com.talnora.platform.login.comm.utils;

public enum Area {
	HK_TW
}
