/*
 * buys the SKU from the paramSku and creditId extras during onCreate, reports 100000 or 0 to
 * EfunWalletService, then closes without showing a layout. It needs extras, since getExtras is
 * otherwise null.
 */
package com.talnora.os.google;

import android.app.Activity;
import android.os.Bundle;

import com.talnora.googlepay.bean.EfunBaseWalletBean;
import com.talnora.googlepay.callback.EfunWalletService;
import com.talnora.stubs.GooglePlayBilling;

public class BillingActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle order = getIntent().getExtras();
		boolean paid = GooglePlayBilling.buy(order.getString("paramSku"), order.getString("creditId"));
		EfunWalletService.getInstance().efunWallet(new EfunBaseWalletBean(paid ? 100000 : 0));
		finish();
	}
}
