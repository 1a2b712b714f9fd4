/*
 * posts the game code to each host's /url path in order and stops at the first host that returns a
 * body. That body is parsed into a UrlBean, and its map is saved through SaveInstance before the
 * callback runs.
 */
package com.talnora.core.task.command.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.talnora.core.beans.UrlBean;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunHttpUtil;

import librarys.utils.SaveInstance;

// fetches and saves the URL configuration from the first host that answers
public class EfunDynamicUrlCmd extends EfunCommand {
	private final Context mContext;
	private final String mGameCode;
	private final String[] mHosts;
	private UrlBean mResult;

	public EfunDynamicUrlCmd(Context context, String gameCode, String... hosts) {
		mContext = context;
		mGameCode = gameCode;
		mHosts = hosts;
	}

	@Override
	public void execute(EfunCommandCallBack callBack) {
		request(0, callBack);
	}

	/**
	 * each retry starts from the previous response on the main thread. With hosts a and b, a
	 * failing leads to request(1), and b failing too reaches the callback with getResult still
	 * null. An empty host list throws at mHosts[0].
	 */
	private void request(final int host, final EfunCommandCallBack callBack) {
		EfunHttpUtil.post(mHosts[host] + "/url", EfunHttpUtil.form("gameCode", mGameCode), (body, error) -> {
			if (body == null && host + 1 < mHosts.length) {
				request(host + 1, callBack);
				return;
			}
			if (body != null) {
				mResult = new Gson().fromJson(body, UrlBean.class);
				SaveInstance.get().savePlatUrls(mContext, mResult.getUrls());
			}
			// inside the lambda, this is the command itself, so the callback can call getResult on
			// it.
			callBack.cmdCallBack(this);
		});
	}

	public UrlBean getResult() {
		return mResult;
	}
}
