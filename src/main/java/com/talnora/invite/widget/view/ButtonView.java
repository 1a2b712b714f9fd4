/*
 * a TextView used as a button; setBackground(int) takes a color, alongside View's
 * setBackground(Drawable) overload.
 */
package com.talnora.invite.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ButtonView extends TextView {
	public ButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBackground(int color) {
		setBackgroundColor(color);
	}
}
