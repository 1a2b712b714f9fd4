/*
 * builds URL-encoded form strings and posts them with HttpURLConnection, on a new thread for each
 * call. The body or the exception goes to the callback through a main-looper Handler, so callbacks
 * may touch views.
 */
package com.talnora.core.tools;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

// posts a form on a background thread and answers on the main thread
public class EfunHttpUtil {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	public interface HttpCallBack {
		void onResult(String body, Exception error);
	}

	/**
	 * takes names and values in turn and needs an even count. Only values are encoded, and null
	 * becomes empty; form("gameCode", "a b", "x", null) gives gameCode=a+b&x=.
	 */
	public static String form(String... namesAndValues) {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			String value = namesAndValues[i + 1] == null ? "" : namesAndValues[i + 1];
			form.append(i == 0 ? "" : "&").append(namesAndValues[i]).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
		}
		return form.toString();
	}

	// name=value of the fields that cls declares, but static and transient ones
	public static String query(Object bean, Class<?> cls) {
		ArrayList<String> namesAndValues = new ArrayList<>();
		// only fields that cls itself declares, not superclass fields, in the order reflection
		// returns them. Each must hold a String or null, or the cast throws.
		for (Field field : cls.getDeclaredFields()) {
			if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
				field.setAccessible(true);
				try {
					namesAndValues.add(field.getName());
					namesAndValues.add((String) field.get(bean));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return form(namesAndValues.toArray(new String[0]));
	}

	public static void post(final String url, final String form, final HttpCallBack callBack) {
		new Thread(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setConnectTimeout(5000);
				connection.setReadTimeout(5000);
				// enabling output makes the request a POST; both timeouts are 5 seconds.
				connection.setDoOutput(true);
				connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
				// an error status makes getInputStream throw, so it reaches the callback as an
				// exception with a null body.
				String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
				MAIN.post(() -> callBack.onResult(body, null));
			} catch (Exception e) {
				MAIN.post(() -> callBack.onResult(null, e));
			}
		}).start();
	}
}
