/*
 * Holds one GuanWangFinishListener shared across the process. getInstance creates the instance on
 * first use, and each setGuanWangFinishListener call replaces the earlier listener, whose onFinish
 * is reached through getGuanWangFinishListener.
 */
package com.talnora.os.callback;

/**
 * 官网支付完成
 */
public class GuanWangFinishCallback {

	private static GuanWangFinishCallback mInstance;
	private GuanWangFinishListener mGuanWangFinishListener;

	public static GuanWangFinishCallback getInstance() {
		if (mInstance == null) {
			mInstance = new GuanWangFinishCallback();
		}
		return mInstance;
	}

	public void setGuanWangFinishListener(GuanWangFinishListener _mGuanWangFinishListener) {
		this.mGuanWangFinishListener = _mGuanWangFinishListener;
	}

	public GuanWangFinishListener getGuanWangFinishListener() {
		return mGuanWangFinishListener;
	}

	public interface GuanWangFinishListener {

		void onFinish();

	}

}
