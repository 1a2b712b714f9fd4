/*
 * Gson fills urls from the response; it stays null when the JSON has no urls field.
 */
package com.talnora.core.beans;

import java.util.HashMap;

public class UrlBean {
	private HashMap<String, String> urls;

	public HashMap<String, String> getUrls() {
		return urls;
	}
}
