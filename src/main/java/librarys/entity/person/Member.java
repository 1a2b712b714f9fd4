/*
 * The signed-in member, made by Gson from the JSON that SaveInstance keeps under "member", so
 * field names must match that JSON's keys. uid, sign and timestamp go into request forms, and
 * giftStatue is read by CommonUtil.
 */
package librarys.entity.person;

public class Member {
	private String uid;
	private String memberLevel;
	private String goldValue;
	private String accountName;
	private String sign;
	private String timestamp;
	private String gameCode;
	/**
	 * Gson leaves a missing key at its default, so member JSON without this key reads as false.
	 */
	private boolean giftStatue;

	public String getUid() {
		return uid;
	}

	public String getMemberLevel() {
		return memberLevel;
	}

	public String getGoldValue() {
		return goldValue;
	}

	public String getAccountName() {
		return accountName;
	}

	public String getSign() {
		return sign;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getGameCode() {
		return gameCode;
	}

	public boolean getGiftStatue() {
		return giftStatue;
	}
}
