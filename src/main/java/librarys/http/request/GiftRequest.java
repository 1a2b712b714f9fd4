/*
 * Asks for a page of the gift list at the URL saved under "gift", read as GiftResponse. Here
 * platform comes first with page and pageSize after it. All ten arguments are Strings, so ordering
 * mistakes compile.
 */
package librarys.http.request;

import librarys.http.response.GiftResponse;

public class GiftRequest extends BaseRequest {
	private String platform, page, pageSize, uid, sign, timestamp, gameCode, version, language, os;

	public GiftRequest(String platform, String page, String pageSize, String uid, String sign, String timestamp, String gameCode, String version, String language, String os) {
		super("gift", GiftResponse.class);
		this.platform = platform;
		this.page = page;
		this.pageSize = pageSize;
		this.uid = uid;
		this.sign = sign;
		this.timestamp = timestamp;
		this.gameCode = gameCode;
		this.version = version;
		this.language = language;
		this.os = os;
	}
}
