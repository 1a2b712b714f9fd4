/*
 * wraps one ButtonView built without attributes; callers style it and set its click handler
 * through getBtnView.
 */
package com.talnora.invite.widget.view.leaderboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.talnora.invite.widget.view.ButtonView;

public class SendGiftButtonView extends FrameLayout {
	private final ButtonView mBtnView;

	public SendGiftButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mBtnView = new ButtonView(context, null);
		addView(mBtnView);
	}

	public ButtonView getBtnView() {
		return mBtnView;
	}
}
