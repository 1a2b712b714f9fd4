/*
 * sends a request's fields to its URL and routes the reply to onSuccess, onTimeout or onFailure by
 * outcome; each default handler closes the door.
 */
package com.tortetec.app.support.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.talnora.core.tools.EfunHttpUtil;
import com.talnora.core.tools.EfunResourceUtil;

import java.net.SocketTimeoutException;

import librarys.http.request.BaseRequest;
import librarys.http.response.BaseResponse;

// sends requests in the background, with a door: a loading overlay
public abstract class CoerciveDoorFragment extends BaseFragment {
	private ProgressDialog mDoor;

	public abstract boolean loadImmediately();

	public abstract boolean autoControlDoor();

	@Override
	protected void create(View parent, Bundle savedInstanceState) {
	}

	public void requestData(final BaseRequest request) {
		// query reads only the fields that the concrete request class declares, not those
		// inherited from BaseRequest.
		EfunHttpUtil.post(request.getUrl(getActivity()), EfunHttpUtil.query(request, request.getClass()), (body, error) -> {
			if (body != null) {
				onSuccess(request.getReqType(), new Gson().fromJson(body, request.getResponseClass()));
			} else if (error instanceof SocketTimeoutException) {
				onTimeout(request.getReqType(), request);
			} else {
				onFailure(request.getReqType(), request);
			}
		});
	}

	public void requestDataWithDoor(BaseRequest request) {
		mDoor = ProgressDialog.show(getActivity(), null, EfunResourceUtil.findStringByName(getActivity(), "epd_loading"));
		requestData(request);
	}

	/**
	 * overrides should call super, or the door stays up.
	 */
	public void onSuccess(int reqType, BaseResponse response) {
		closeDoor();
	}

	public void onTimeout(int reqType, BaseRequest request) {
		closeDoor();
	}

	public void onFailure(int reqType, BaseRequest request) {
		closeDoor();
	}

	private void closeDoor() {
		// with autoControlDoor false, these handlers leave the dialog open; the null check lets
		// requests sent without a door pass through.
		if (autoControlDoor() && mDoor != null) {
			mDoor.dismiss();
			mDoor = null;
		}
	}
}
