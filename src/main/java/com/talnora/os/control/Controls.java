/*
 * process-wide login settings. PageContainer sends the verify area and login type with each login,
 * and SdkListener records the login type. Before any setter runs, the area is null, which is sent
 * as the text null, and the type is 0.
 */
package com.talnora.os.control;

import com.talnora.platform.login.comm.utils.Area;

public class Controls {
	private static Controls mInstance;
	private Area mVerifyArea;
	private int mPlatformLoginType;
	private String mAssignLanguage;

	public static Controls instance() {
		return mInstance == null ? mInstance = new Controls() : mInstance;
	}

	public Area getVerifyArea() {
		return mVerifyArea;
	}

	public void setVerifyArea(Area verifyArea) {
		mVerifyArea = verifyArea;
	}

	public int getPlatformLoginType() {
		return mPlatformLoginType;
	}

	public void setPlatformLoginType(int platformLoginType) {
		mPlatformLoginType = platformLoginType;
	}

	public String getAssignLanguage() {
		return mAssignLanguage;
	}

	public void setAssignLanguage(String assignLanguage) {
		mAssignLanguage = assignLanguage;
	}
}
