/*
 * starts EfunFbShareActivity with the feed fields as extras. The outcome reaches the caller's
 * onActivityResult with request code 2: result 10000 when the feed was posted, otherwise
 * RESULT_CANCELED.
 */
package com.talnora.facebook.share.activity;

import android.app.Activity;
import android.content.Intent;

public class EfunFacebookCommonUtil {
	public static void efunFacebookShare(Activity activity, String link, String picture, String name, String caption, String description) {
		Intent intent = new Intent(activity, EfunFbShareActivity.class).putExtra("link", link).putExtra("picture", picture)
				.putExtra("name", name).putExtra("caption", caption).putExtra("description", description);
		activity.startActivityForResult(intent, 2);
	}
}
