/*
 * The three fields are package-private so that GridListView and PagingListView can write them
 * directly. Those views set the listener, clear mPaging in completePaging and toggle mEnable,
 * while onScroll sets mPaging itself. Paging is enabled until told otherwise.
 */
package com.tortetec.app.support.widget.list.app;

import android.widget.AbsListView;

import librarys.support.callback.OnPagingListener;

// onPaging once scrolled to the end, while enabled and not paging yet
public class PagingScroll implements AbsListView.OnScrollListener {
	OnPagingListener mListener;
	boolean mEnable = true;
	boolean mPaging;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: first visible 10, 5 visible and 15 in total gives 15 >= 15, so it fires; an
		// empty list (total 0) never fires.
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && mEnable && !mPaging && mListener != null) {
			// The flag is set before the call, so scroll events raised while the listener loads
			// cannot ask again.
			mPaging = true;
			mListener.onPaging();
		}
	}
}
