/*
 * A grid that asks for more items when scrolled to its end, through its own PagingScroll. After
 * loading a page the caller must call completePaging, or no further request comes.
 * setEnable(false) stops requests altogether, and true resumes them.
 */
package com.tortetec.app.support.widget.list.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import librarys.support.callback.OnPagingListener;

public class GridListView extends GridView {
	private final PagingScroll mPaging = new PagingScroll();

	public GridListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The scroll listener is set once here; a later setOnScrollListener call would replace it
		// and end paging.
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
