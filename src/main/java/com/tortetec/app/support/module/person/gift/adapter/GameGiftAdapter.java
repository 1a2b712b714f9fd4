/*
 * Feeds a list view with one row per gift, built in code on every getView call. Gifts arrive only
 * through appendGifts. It adds them to the end of the backing list and notifies the view, so
 * getCount and getItem see each appended page at once. Whether rows carry a button or a serial is
 * fixed by the listener given to the constructor, as OwnedGiftAdapter shows by passing null.
 */
package com.tortetec.app.support.module.person.gift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

import java.util.ArrayList;

import librarys.entity.person.Gift;

// a row a gift: its name, then "get now", or its serial without a listener
public class GameGiftAdapter extends BaseAdapter {
	public interface giftGetNowOnClick {
		void onClickItem(int position);
	}

	private final Context mContext;
	private final giftGetNowOnClick mOnClick;
	private final ArrayList<Gift> mGifts = new ArrayList<>();

	public GameGiftAdapter(Context context, giftGetNowOnClick onClick) {
		mContext = context;
		mOnClick = onClick;
	}

	/**
	 * A null list is ignored without a refresh. Duplicates are kept, and nothing here removes
	 * gifts, so every appended page stays in the list.
	 */
	public void appendGifts(ArrayList<Gift> gifts) {
		if (gifts != null) {
			mGifts.addAll(gifts);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return mGifts.size();
	}

	@Override
	public Gift getItem(int position) {
		return mGifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, which stays stable because gifts are only ever appended.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LinearLayout row = new LinearLayout(mContext);
		TextView name = new TextView(mContext);
		name.setText(getItem(position).getName());
		// A width of 0 with weight 1 lets the name take all the width that the trailing button or
		// serial leaves.
		row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		if (mOnClick == null) {
			TextView serial = new TextView(mContext);
			serial.setText(getItem(position).getSerial());
			row.addView(serial);
		} else {
			Button getNow = new Button(mContext);
			getNow.setText(EfunResourceUtil.findStringIdByName(mContext, "epd_get_now"));
			// The position is captured when the row is built, and the listener can pass it to
			// getItem to find the gift that was clicked.
			getNow.setOnClickListener(v -> mOnClick.onClickItem(position));
			row.addView(getNow);
		}
		return row;
	}
}
