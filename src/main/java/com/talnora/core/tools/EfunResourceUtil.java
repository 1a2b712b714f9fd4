/*
 * looks up resources of the app's own package by name and type at run time; getIdentifier returns
 * 0 for an unknown name.
 */
package com.talnora.core.tools;

import android.content.Context;

public class EfunResourceUtil {
	private static int findIdByName(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int findLayoutIdByName(Context context, String name) {
		return findIdByName(context, name, "layout");
	}

	public static int findColorIdByName(Context context, String name) {
		return findIdByName(context, name, "color");
	}

	public static int findViewIdByName(Context context, String name) {
		return findIdByName(context, name, "id");
	}

	public static int findStringIdByName(Context context, String name) {
		return findIdByName(context, name, "string");
	}

	public static String findStringByName(Context context, String name) {
		int id = findStringIdByName(context, name);
		// a missing string becomes empty, so 0 is never passed to getString, which would throw.
		return id == 0 ? "" : context.getString(id);
	}
}
