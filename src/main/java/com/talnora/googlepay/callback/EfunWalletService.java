/*
 * BillingActivity reports through the shared instance, and each listener hears only one result. If
 * A and B were added, the next result reaches both of them and the one after reaches neither.
 */
package com.talnora.googlepay.callback;

import com.talnora.googlepay.bean.EfunBaseWalletBean;

import java.util.ArrayList;

// tells each listener added the next purchase result, then drops it
public class EfunWalletService implements EfunWalletListener {
	private static EfunWalletService mInstance;
	private final ArrayList<EfunWalletListener> mListeners = new ArrayList<>();

	public static EfunWalletService getInstance() {
		return mInstance == null ? mInstance = new EfunWalletService() : mInstance;
	}

	public void addWalletListeners(EfunWalletListener listener) {
		mListeners.add(listener);
	}

	@Override
	public void efunWallet(EfunBaseWalletBean efunBaseWalletBean) {
		// the list is copied and cleared first, so a listener that adds itself again during its
		// callback waits for the next result.
		ArrayList<EfunWalletListener> listeners = new ArrayList<>(mListeners);
		mListeners.clear();
		for (EfunWalletListener listener : listeners) {
			listener.efunWallet(efunBaseWalletBean);
		}
	}
}
