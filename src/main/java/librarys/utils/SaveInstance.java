/*
 * A lazily made singleton with no fields of its own: every value lives in the private preferences
 * file "efun_sdk". URLs are stored under "url_" plus their key, and the member as raw JSON under
 * "member", which is parsed anew on each getMember call.
 */
package librarys.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Map;

import librarys.entity.person.Member;

// keeps the URL configuration (key → URL) and the member
public class SaveInstance {
	private static SaveInstance mInstance;

	public static SaveInstance get() {
		return mInstance == null ? mInstance = new SaveInstance() : mInstance;
	}

	private SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("efun_sdk", Context.MODE_PRIVATE);
	}

	public void savePlatUrls(Context context, Map<String, String> urls) {
		SharedPreferences.Editor editor = prefs(context).edit();
		for (Map.Entry<String, String> url : urls.entrySet()) {
			// The key "login" is stored as "url_login", which getPlatUrlByKey(context, "login")
			// reads back.
			editor.putString("url_" + url.getKey(), url.getValue());
		}
		// apply writes to disk later but updates the preferences in memory at once, so reads made
		// right after see the URLs.
		editor.apply();
	}

	public String getPlatUrlByKey(Context context, String key) {
		// An unknown key gives "", which the tests take to mean the URLs have not arrived yet.
		return prefs(context).getString("url_" + key, "");
	}

	public void saveMember(Context context, String json) {
		prefs(context).edit().putString("member", json).apply();
	}

	public Member getMember(Context context) {
		// With no member saved the string is null, and Gson parses that to null.
		return new Gson().fromJson(prefs(context).getString("member", null), Member.class);
	}
}
