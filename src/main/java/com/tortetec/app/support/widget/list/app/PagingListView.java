/*
 * List counterpart of GridListView with the same contract. The paging listener gets one onPaging
 * call each time the end is reached, completePaging re-arms it once the page has loaded, and
 * setEnable turns requests off or on.
 */
package com.tortetec.app.support.widget.list.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import librarys.support.callback.OnPagingListener;

public class PagingListView extends ListView {
	private final PagingScroll mPaging = new PagingScroll();

	public PagingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Installed in the constructor; a later setOnScrollListener call replaces it and paging
		// stops.
		setOnScrollListener(mPaging);
	}

	public void setOnPagingListener(OnPagingListener listener) {
		mPaging.mListener = listener;
	}

	public void completePaging() {
		mPaging.mPaging = false;
	}

	public void setEnable(boolean enable) {
		mPaging.mEnable = enable;
	}
}
