/*
 * Asks for one gift's serial at the URL saved under "serial"; the answer is read as
 * GetGiftSerialResponse. The ten fields are set only here and have no getters. Every argument is a
 * String, so a swapped pair compiles unnoticed and callers must keep this order.
 */
package librarys.http.request;

import librarys.http.response.GetGiftSerialResponse;

public class GetGiftSerialRequest extends BaseRequest {
	private String uid, platform, goodsType, gameCode, os, app, version, sign, timestamp, language;

	public GetGiftSerialRequest(String uid, String platform, String goodsType, String gameCode, String os, String app, String version, String sign, String timestamp, String language) {
		super("serial", GetGiftSerialResponse.class);
		this.uid = uid;
		this.platform = platform;
		this.goodsType = goodsType;
		this.gameCode = gameCode;
		this.os = os;
		this.app = app;
		this.version = version;
		this.sign = sign;
		this.timestamp = timestamp;
		this.language = language;
	}
}
