/*
 * startPlatform needs an Activity context and must run before resume, pauseAndStop or destory,
 * which all use the stored button.
 */
package com.tortetec.app.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.talnora.core.tools.EfunResourceUtil;
import com.tortetec.app.support.PlatformActivity;

import java.util.HashMap;

// a floating button over the game; a tap opens the platform
public class PlatformManager {
	private static PlatformManager mInstance;
	private Button mFloatButton;

	public static PlatformManager getInstance() {
		return mInstance == null ? mInstance = new PlatformManager() : mInstance;
	}

	public void startPlatform(final Context context, final HashMap<String, Object> params) {
		// each call makes a new button and keeps only the latest one in mFloatButton.
		mFloatButton = new Button(context);
		mFloatButton.setText(EfunResourceUtil.findStringIdByName(context, "epd_float_button"));
		mFloatButton.setTextColor(Color.WHITE);
		mFloatButton.setBackgroundColor(0xFFE65100);
		// params travels as a Serializable extra; PlatformActivity casts the uid, sign, timestamp
		// and gameCode in it to String.
		mFloatButton.setOnClickListener(v -> context.startActivity(new Intent(context, PlatformActivity.class).putExtra("params", params)));
		((Activity) context).addContentView(mFloatButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
	}

	public void resume(Context context) {
		mFloatButton.setVisibility(View.VISIBLE);
	}

	public void pauseAndStop(Context context) {
		mFloatButton.setVisibility(View.GONE);
	}

	/**
	 * after removal the button has no parent, so a second call throws until startPlatform runs
	 * again.
	 */
	public void destory(Context context) {
		((ViewGroup) mFloatButton.getParent()).removeView(mFloatButton);
	}
}
