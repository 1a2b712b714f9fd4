/*
 * Asks for a page of the member's owned gifts at the URL saved under "owned"; the answer is read
 * as GiftOwnedResponse, which has GiftResponse's shape. page and pageSize travel as strings. All
 * thirteen arguments are Strings in an order unlike GiftRequest's, so an argument list cannot be
 * copied from one to the other.
 */
package librarys.http.request;

import librarys.http.response.GiftOwnedResponse;

public class GiftOwnedRequest extends BaseRequest {
	private String uid, sign, timestamp, page, pageSize, accountName, device, platform, gameCode, version, language, remark, os;

	public GiftOwnedRequest(String uid, String sign, String timestamp, String page, String pageSize, String accountName, String device, String platform, String gameCode, String version, String language, String remark, String os) {
		super("owned", GiftOwnedResponse.class);
		this.uid = uid;
		this.sign = sign;
		this.timestamp = timestamp;
		this.page = page;
		this.pageSize = pageSize;
		this.accountName = accountName;
		this.device = device;
		this.platform = platform;
		this.gameCode = gameCode;
		this.version = version;
		this.language = language;
		this.remark = remark;
		this.os = os;
	}
}
