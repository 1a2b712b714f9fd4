// Stand-in for Google Play billing: unpaid unless a test calls setPaid(true).
package com.talnora.stubs;

import android.util.Log;

public class GooglePlayBilling {
	private static boolean sPaid;

	public static void setPaid(boolean paid) {
		sPaid = paid;
	}

	public static boolean buy(String sku, String orderId) {
		Log.i("billing", sku + " for " + orderId + (sPaid ? ": paid" : ": unpaid"));
		return sPaid;
	}
}
