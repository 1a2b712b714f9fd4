// Stand-in for Facebook: feeds posted, and the friends given to it.
package com.talnora.stubs;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps friends per uid and posted feeds in static memory only; nothing is sent to Facebook.
 */
public class Facebook {
	public static class Friend {
		public final String id, name, server, level, power;

		public Friend(String id, String name, String server, String level, String power) {
			this.id = id;
			this.name = name;
			this.server = server;
			this.level = level;
			this.power = power;
		}
	}

	private static final ArrayList<String> sFeeds = new ArrayList<>();
	private static final HashMap<String, ArrayList<Friend>> sFriends = new HashMap<>();

	public static void addFriend(String uid, Friend friend) {
		getFriends(uid).add(friend);
	}

	public static ArrayList<Friend> getFriends(String uid) {
		return sFriends.computeIfAbsent(uid, key -> new ArrayList<>());
	}

	// a feed needs a link to be posted
	public static boolean postFeed(String link, String picture, String name, String caption, String description) {
		return link != null && !link.isEmpty() && sFeeds.add(name + ": " + link);
	}
}
