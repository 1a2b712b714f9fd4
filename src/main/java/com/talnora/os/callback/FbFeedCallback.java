/*
 * Holds one FbFeedListener shared across the process. getInstance creates the instance lazily
 * under the class lock, and each setFbFeedListener call replaces the previous listener, which
 * EfunPlatform.efunFbShareResult reads.
 */
package com.talnora.os.callback;

public class FbFeedCallback {
	private static FbFeedCallback mInstance;
	private FbFeedListener mFbFeedListener;

	public static synchronized FbFeedCallback getInstance() {
		if (mInstance == null) {
			mInstance = new FbFeedCallback();
		}
		return mInstance;
	}

	public void setFbFeedListener(FbFeedListener _mFbFeedListener) {
		this.mFbFeedListener = _mFbFeedListener;
	}

	public FbFeedListener getFbFeedListener() {
		return mFbFeedListener;
	}

	public interface FbFeedListener {
		void onSuccess();

		void onFail();
	}

}
