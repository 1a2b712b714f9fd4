/*
 * Shows a paged list of gifts for the member's game and lets the user claim a serial for one of
 * them. create wires the adapter and the PagingListView, then requests page 1. Each paging
 * callback requests currentPage. A reqType 4 success appends the page to both the adapter and the
 * local gifts list, advances currentPage and stops paging after the last page. Tapping an item's
 * claim button sends a reqType 42 request built from the gift at that position, and the reply is
 * shown as a toast.
 */
package com.tortetec.app.support.module.person.gift;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.talnora.core.tools.EfunResourceUtil;
import com.tortetec.app.support.fragment.CoerciveDoorFragment;
import com.tortetec.app.support.module.person.gift.adapter.GameGiftAdapter;
import com.tortetec.app.support.utils.CommonUtil;
import com.tortetec.app.support.widget.list.app.PagingListView;

import java.util.ArrayList;

import librarys.entity.person.Gift;
import librarys.http.request.BaseRequest;
import librarys.http.request.GetGiftSerialRequest;
import librarys.http.request.GiftRequest;
import librarys.http.response.BaseResponse;
import librarys.http.response.GetGiftSerialResponse;
import librarys.http.response.GiftResponse;
import librarys.support.callback.OnPagingListener;
import librarys.utils.ToastUtils;

public class GameGiftFragment extends CoerciveDoorFragment{
	private PagingListView listView;
	/**
	 * Two gifts per page, sent as a string; currentPage is 1-based and names the next page to
	 * fetch.
	 */
	private final String pageSize = "2";
	private int currentPage = 1;
	private ArrayList<Gift> gifts;
	
	private GameGiftAdapter adapter;
	@Override
	protected int LayoutId() {
		return EfunResourceUtil.findLayoutIdByName(getActivity(), "epd_paging_list");
	}
	@Override
	protected void create(@Nullable View parent, Bundle savedInstanceState) {
		super.create(parent, savedInstanceState);
		listView = (PagingListView) parent.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "paging_listview"));
		adapter = new GameGiftAdapter(getActivity(), new GameGiftAdapter.giftGetNowOnClick() {
			
			@Override
			public void onClickItem(int position) {
				// position indexes gifts, so it is only valid while gifts holds the same items, in
				// the same order, as the adapter.
				requestDataWithDoor(createGetGiftRequest(position));
			}
		});
		listView.setOnPagingListener(new OnPagingListener() {
			@Override
			public void onPaging() {
				requestData(createRequest(currentPage));
			}
		});
		listView.setAdapter(adapter);
		requestData(createRequest(currentPage));
	}
	@Override
	public void onSuccess(int reqType, BaseResponse response) {
		super.onSuccess(reqType, response);
		// reqType 4 is the page load set in createRequest; 42 is the serial claim set in
		// createGetGiftRequest.
		if(reqType == 4){
			GiftResponse mGiftResponse = (GiftResponse) response;
			ArrayList<Gift> pageGifts = mGiftResponse.getData();
			// keep every loaded page so adapter positions map onto this list
			if(gifts == null){
				gifts = new ArrayList<Gift>();
			}
			if(pageGifts != null){
				gifts.addAll(pageGifts);
			}
			adapter.appendGifts(pageGifts);
			listView.completePaging();
			currentPage++;
			// Page indexes here are 1-based: with totalPage 3, the reply for page 3 disables
			// further paging.
			if(mGiftResponse.getPageInfo().getPageIndex() == mGiftResponse.getPageInfo().getTotalPage()){
				listView.setEnable(false);
			}
		}else if(reqType == 42){
			GetGiftSerialResponse mGetGiftSerialResponse = (GetGiftSerialResponse)response;
			// On code "1000" the serial itself is toasted; any other code toasts the returned
			// message.
			if(mGetGiftSerialResponse.getData().getCode().equals("1000")){
				ToastUtils.toast(getActivity(),mGetGiftSerialResponse.getData().getSerial());
			}else{
				ToastUtils.toast(getActivity(),mGetGiftSerialResponse.getData().getMessage());
			}
		}
	}
	@Override
	public void onTimeout(int reqType, BaseRequest request) {
		super.onTimeout(reqType, request);
		// Only page loads reset the paging indicator on timeout or failure; claim errors are left
		// to the base class.
		if(reqType == 4){
			listView.completePaging();
		}
	}
	@Override
	public void onFailure(int reqType, BaseRequest request) {
		super.onFailure(reqType, request);
		if(reqType == 4){
			listView.completePaging();
		}
	}
	private GiftRequest createRequest(int index) {
		GiftRequest mRequest = new GiftRequest(CommonUtil.addPrefixStringByName(getActivity(), "epd_platform", getParam("area")),index+"", pageSize, 
				getMember().getUid(), getMember().getSign(), getMember().getTimestamp(),
				getMember().getGameCode(), "2.6.3.3", getParam("KEY_STRING_LANGUAGE"), "android");
		mRequest.setReqType(4);
		return mRequest;
	}
	private GetGiftSerialRequest createGetGiftRequest(int position) {
		GetGiftSerialRequest mGetGiftSerialRequest = new GetGiftSerialRequest(
				getMember().getUid(), 
				CommonUtil.addPrefixStringByName(getActivity(), "epd_platform", getParam("area")),
				gifts.get(position).getGoodsType(), 
				gifts.get(position).getGameCode(), 
				"android", 
				"app", 
				"2.6.3.3", 
				getMember().getSign(), 
				getMember().getTimestamp(), 
				getParam("KEY_STRING_LANGUAGE"));
		mGetGiftSerialRequest.setReqType(42);
		return mGetGiftSerialRequest;
	}
	@Override
	public boolean loadImmediately() {
		return true;
	}
	@Override
	public boolean autoControlDoor() {
		return true;
	}
	
}
