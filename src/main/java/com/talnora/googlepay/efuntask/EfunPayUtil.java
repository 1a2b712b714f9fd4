/*
 * puts the order into the caller's intent under order, the extra that EfunWebClient reads, and
 * starts it.
 */
package com.talnora.googlepay.efuntask;

import android.content.Context;
import android.content.Intent;

import com.talnora.googlepay.bean.WebOrderBean;

public class EfunPayUtil {
	public static void startGWWallet(Context context, WebOrderBean order, Intent intent) {
		context.startActivity(intent.putExtra("order", order));
	}
}
