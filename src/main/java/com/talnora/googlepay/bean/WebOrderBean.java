/*
 * the order sent to the pay page. It is Serializable so it can travel as an Intent extra, and
 * EfunHttpUtil.query turns each field into a query pair, with unset fields as empty values.
 */
package com.talnora.googlepay.bean;

import java.io.Serializable;

public class WebOrderBean implements Serializable {
	/**
	 * every instance field must stay a String, since query casts each value to String.
	 */
	private String userId, creditId, serverCode, efunRole, efunLevel, payFrom, remark, language;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setCreditId(String creditId) {
		this.creditId = creditId;
	}

	public void setServerCode(String serverCode) {
		this.serverCode = serverCode;
	}

	public void setEfunRole(String efunRole) {
		this.efunRole = efunRole;
	}

	public void setEfunLevel(String efunLevel) {
		this.efunLevel = efunLevel;
	}

	public void setPayFrom(String payFrom) {
		this.payFrom = payFrom;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
}
