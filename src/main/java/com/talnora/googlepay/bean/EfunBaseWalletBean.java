/*
 * an immutable purchase result; BillingActivity sets 100000 after a paid purchase and 0 otherwise.
 */
package com.talnora.googlepay.bean;

public class EfunBaseWalletBean {
	private final int mPurchaseState;

	public EfunBaseWalletBean(int purchaseState) {
		mPurchaseState = purchaseState;
	}

	public int getPurchaseState() {
		return mPurchaseState;
	}
}
