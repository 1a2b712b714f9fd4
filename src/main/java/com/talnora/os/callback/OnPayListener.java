package com.talnora.os.callback;

/** google支付结果回调 */
public interface OnPayListener {
	/**
	 * 支付成功
	 */
	void OnSuccess();

	/**
	 * 支付失败或者用户取消支付
	 */
	void OnOthers();

}
