/*
 * stacks a highlight image under a rank text in a FrameLayout. The image is added first, so the
 * text draws over it, and each setter forwards to one of the two children.
 */
package com.talnora.invite.widget.view.leaderboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class RankView extends FrameLayout {
	private final ImageView mHighlight;
	private final TextView mText;

	public RankView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHighlight = new ImageView(context);
		mText = new TextView(context);
		addView(mHighlight);
		addView(mText);
	}

	public void setText(String text) {
		mText.setText(text);
	}

	public void setTextSize(float size) {
		mText.setTextSize(size);
	}

	public void setTextColor(int color) {
		mText.setTextColor(color);
	}

	public void setHighligtVisiable(boolean visible) {
		// GONE rather than INVISIBLE, so a hidden highlight takes no space when the frame is
		// measured.
		mHighlight.setVisibility(visible ? VISIBLE : GONE);
	}

	/**
	 * each of the three image setters replaces whatever image was set before.
	 */
	public void setHighlightDrawable(Drawable drawable) {
		mHighlight.setImageDrawable(drawable);
	}

	public void setHighlightBitmap(Bitmap bitmap) {
		mHighlight.setImageBitmap(bitmap);
	}

	public void setHighlightResource(int resid) {
		mHighlight.setImageResource(resid);
	}
}
