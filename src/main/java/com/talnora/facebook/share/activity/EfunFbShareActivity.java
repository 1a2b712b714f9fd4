/*
 * shows a single button that posts the feed from the launching intent's extras.
 */
package com.talnora.facebook.share.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.stubs.Facebook;

public class EfunFbShareActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button share = new Button(this);
		// an id of 0, from a missing resource, would make setText throw.
		share.setText(EfunResourceUtil.findStringIdByName(this, "efun_fb_share"));
		share.setOnClickListener(v -> {
			Intent feed = getIntent();
			boolean posted = Facebook.postFeed(feed.getStringExtra("link"), feed.getStringExtra("picture"), feed.getStringExtra("name"),
					feed.getStringExtra("caption"), feed.getStringExtra("description"));
			// set before finish so that the caller receives it; leaving with back instead keeps
			// the default RESULT_CANCELED.
			setResult(posted ? 10000 : RESULT_CANCELED);
			finish();
		});
		setContentView(share);
	}
}
