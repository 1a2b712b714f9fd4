// Stand-in for the SDK's own servers, state in memory; start() points http.proxyHost/Port at it.
package com.talnora.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.lang3.StringUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Fakes the SDK servers in memory. start() binds a loopback port and makes it the JVM-wide HTTP
 * proxy, so each plain-http request lands in handle(). handle() decodes the form body, counts the
 * route and answers as JSON. Accounts, members and received gifts live only in these maps.
 */
public class SdkServer implements HttpHandler {
	private final HttpServer mServer;
	// account → {password, uid}
	private final HashMap<String, String[]> mAccounts = new HashMap<>();
	private final HashMap<String, HashMap<String, Object>> mMembers = new HashMap<>();
	private final HashMap<String, ArrayList<Map<String, String>>> mOwned = new HashMap<>();
	// route → requests answered
	public final HashMap<String, Integer> mAnswered = new HashMap<>();

	private SdkServer(HttpServer server) {
		mServer = server;
	}

	public static SdkServer start() throws IOException {
		SdkServer server = new SdkServer(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
		server.mServer.createContext("/", server);
		server.mServer.start();
		// Java's URL connections read http.proxyHost and http.proxyPort for http URLs, so whatever
		// host the caller names reaches this server instead.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.mServer.getAddress().getPort()));
		return server;
	}

	public void stop() {
		mServer.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		HashMap<String, String> params = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			if (pair.indexOf('=') > 0) {
				params.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
			}
		}
		String route = exchange.getRequestURI().getPath().substring(1);
		mAnswered.merge(route, 1, Integer::sum);
		Object answer = answer(route, params, "http://" + exchange.getRequestHeaders().getFirst("Host"));
		byte[] body = (answer instanceof String ? (String) answer : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
		// Every route, unknown ones included, gets status 200; failures show only as a code in the
		// body.
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private Object answer(String route, Map<String, String> params, String base) {
		String uid = params.get("uid");
		switch (route) {
		case "url":
			HashMap<String, String> urls = new HashMap<>();
			for (String key : new String[] {"login", "member", "gift", "serial", "owned", "data", "pay", "web"}) {
				urls.put(key, base + "/" + key + (key.equals("web") ? "/" : ""));
			}
			return Map.of("urls", urls);
		case "login":
			return login(params.get("account"), params.get("password"));
		case "member":
			mMembers.get(uid).put("gameCode", params.get("gameCode"));
			return mMembers.get(uid);
		case "gift":
			ArrayList<Map<String, String>> gifts = new ArrayList<>();
			for (int i = 1; i <= 5; i++) {
				gifts.add(Map.of("goodsType", "g" + i, "gameCode", params.get("gameCode"), "name", "Gift " + i));
			}
			return page(gifts, params.get("page"), 1, params.get("pageSize"));
		case "serial":
			return Map.of("data", serial(mOwned.computeIfAbsent(uid, key -> new ArrayList<>()), params.get("goodsType"), params.get("gameCode")));
		case "owned":
			return page(mOwned.computeIfAbsent(uid, key -> new ArrayList<>()), params.get("page"), 0, params.get("pageSize"));
		case "data":
			mMembers.get(uid).put("email", params.get("email"));
			mMembers.get(uid).put("giftStatue", false);
			return mMembers.get(uid);
		default:
			return route;
		}
	}

	// signs a known account in, or registers a new one
	private Map<String, String> login(String account, String password) {
		if (StringUtils.isAnyEmpty(account, password)) {
			return Map.of("code", "1001", "message", "Enter an account and a password");
		}
		if (!mAccounts.containsKey(account)) {
			String uid = String.valueOf(10001 + mAccounts.size());
			mAccounts.put(account, new String[] {password, uid});
			mMembers.put(uid, new HashMap<>(Map.of("uid", uid, "accountName", account, "memberLevel", "1", "goldValue", "100", "giftStatue", true)));
		} else if (!mAccounts.get(account)[0].equals(password)) {
			return Map.of("code", "1002", "message", "Wrong password");
		}
		String uid = mAccounts.get(account)[1];
		String timestamp = String.valueOf(System.currentTimeMillis());
		String sign = Integer.toHexString((uid + timestamp).hashCode());
		mMembers.get(uid).put("sign", sign);
		mMembers.get(uid).put("timestamp", timestamp);
		return Map.of("code", "1000", "uid", uid, "sign", sign, "timestamp", timestamp);
	}

	private Map<String, String> serial(List<Map<String, String>> owned, String goodsType, String gameCode) {
		for (Map<String, String> gift : owned) {
			if (gift.get("goodsType").equals(goodsType)) {
				return Map.of("code", "1001", "message", "Already received: " + gift.get("serial"));
			}
		}
		String serial = goodsType.toUpperCase() + "-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase();
		owned.add(Map.of("goodsType", goodsType, "gameCode", gameCode, "name", "Gift " + goodsType.substring(1), "serial", serial));
		return Map.of("code", "1000", "serial", serial);
	}

	// answers the page asked for; the first page is numbered first
	private static Map<String, Object> page(List<?> items, String page, int first, String pageSize) {
		int size = Integer.parseInt(pageSize);
		int from = Math.min((Integer.parseInt(page) - first) * size, items.size());
		int totalPage = Math.max(1, (items.size() + size - 1) / size);
		return Map.of("data", items.subList(from, Math.min(from + size, items.size())), "pageInfo", Map.of("pageIndex", Integer.parseInt(page), "totalPage", totalPage));
	}
}
