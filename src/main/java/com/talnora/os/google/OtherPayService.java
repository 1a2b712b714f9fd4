/*
 * a shared holder for one OtherPayListener. Setting a listener replaces the previous one, null
 * turns it off, and EfunWebClient.finish calls it.
 */
package com.talnora.os.google;

public class OtherPayService {
	private static OtherPayService mInstance;
	private EfunWebClient.OtherPayListener mOtherPayListener;

	public static OtherPayService getInstance() {
		return mInstance == null ? mInstance = new OtherPayService() : mInstance;
	}

	public EfunWebClient.OtherPayListener getOtherPayListener() {
		return mOtherPayListener;
	}

	public void setOtherPayListener(EfunWebClient.OtherPayListener otherPayListener) {
		mOtherPayListener = otherPayListener;
	}
}
