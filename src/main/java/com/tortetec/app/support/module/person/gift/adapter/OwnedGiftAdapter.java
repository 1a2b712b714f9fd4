/*
 * Shows owned gifts with their serials: passing a null listener to the parent makes each row show
 * its serial instead of a button.
 */
package com.tortetec.app.support.module.person.gift.adapter;

import android.content.Context;

public class OwnedGiftAdapter extends GameGiftAdapter {
	public OwnedGiftAdapter(Context context) {
		super(context, null);
	}
}
