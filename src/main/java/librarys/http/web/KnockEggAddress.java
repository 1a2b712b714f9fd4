/*
 * Builds a web address from host and a query that EfunHttpUtil.query makes from this object and
 * the class passed in. setHost must come before buildAddress, since a null host joins as the text
 * "null". host is transient, unlike the seven query fields.
 */
package librarys.http.web;

import com.talnora.core.tools.EfunHttpUtil;

public class KnockEggAddress {
	private transient String host;
	private String accountName, uid, app, language, sign, timestamp, version;

	public KnockEggAddress(String accountName, String uid, String app, String language, String sign, String timestamp, String version) {
		this.accountName = accountName;
		this.uid = uid;
		this.app = app;
		this.language = language;
		this.sign = sign;
		this.timestamp = timestamp;
		this.version = version;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String buildAddress(Class<?> cls) {
		// cls is passed to query unchanged.
		return host + EfunHttpUtil.query(this, cls);
	}
}
