/*
 * Lists the member's owned gifts ten per page, in a PagingListView when the activity is in
 * portrait and in a GridListView otherwise. Orientation is read once in onCreate, and create and
 * every callback check isPortrait so they act on the same visible view. Only that view gets the
 * adapter and paging listener. create requests page 0, each success advances currentPage, and
 * timeouts or failures only close the active view's loading state.
 */
package com.tortetec.app.support.module.person.gift;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.talnora.core.tools.EfunResourceUtil;
import com.tortetec.app.support.fragment.CoerciveDoorFragment;
import com.tortetec.app.support.module.person.gift.adapter.OwnedGiftAdapter;
import com.tortetec.app.support.utils.CommonUtil;
import com.tortetec.app.support.widget.list.app.GridListView;
import com.tortetec.app.support.widget.list.app.PagingListView;

import librarys.http.request.BaseRequest;
import librarys.http.request.GiftOwnedRequest;
import librarys.http.response.BaseResponse;
import librarys.http.response.GiftOwnedResponse;
import librarys.support.callback.OnPagingListener;
import librarys.utils.Screen;

public class OwnedGiftFragment extends CoerciveDoorFragment{
	private final String pageSize = "10";
	/**
	 * Unlike the gift list, currentPage is 0-based here, and it names the next page to request.
	 */
	private int currentPage = 0;
	private OwnedGiftAdapter adapter;
	private boolean isPortrait;
	private PagingListView listView;
	private GridListView gridListView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Orientation is sampled once; create and all callbacks rely on this value to pick the
		// same view.
		isPortrait = Screen.isPortrait(getActivity());
	}
	
	@Override
	protected int LayoutId() {
		return EfunResourceUtil.findLayoutIdByName(getActivity(), "epd_fragment_gift_owned");
	}
	@Override
	protected void create(@Nullable View parent, Bundle savedInstanceState) {
		super.create(parent, savedInstanceState);
		listView = (PagingListView) parent.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "paging_listview"));
		gridListView = (GridListView)parent.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "gridview"));
		adapter = new OwnedGiftAdapter(getActivity());
		// Only the visible view gets the paging listener and adapter; the hidden one is left
		// unbound.
		if(isPortrait){
			listView.setVisibility(View.VISIBLE);
			gridListView.setVisibility(View.GONE);
			listView.setOnPagingListener(new OnPagingListener() {
				@Override
				public void onPaging() {
					requestData(createRequest(currentPage));
				}
			});
			listView.setAdapter(adapter);
		}else{
			listView.setVisibility(View.GONE);
			gridListView.setVisibility(View.VISIBLE);
			gridListView.setOnPagingListener(new OnPagingListener() {
				@Override
				public void onPaging() {
					requestData(createRequest(currentPage));
				}
			});
			gridListView.setAdapter(adapter);
		}
		requestData(createRequest(currentPage));
	}
	@Override
	public void onSuccess(int reqType, BaseResponse response) {
		super.onSuccess(reqType, response);
		// There is no reqType check: the only request built here is type 41, so every success is
		// cast to GiftOwnedResponse.
		GiftOwnedResponse ownedGift = (GiftOwnedResponse)response;
		adapter.appendGifts(ownedGift.getData());
		if(isPortrait){
			listView.completePaging();
		}else{
			gridListView.completePaging();
		}
		// currentPage advances on every successful reply, so the next request asks for the
		// following page. For example, with totalPage 3 the reply for page index 2 gives 2 + 1 ==
		// 3 and ends paging.
		currentPage++;
		// Paging on the active view stops when the reported page index, counted from 0, reaches the
		// last page.
		if(ownedGift.getPageInfo().getPageIndex() + 1 == ownedGift.getPageInfo().getTotalPage()){
			if(isPortrait){
				listView.setEnable(false);
			}else{
				gridListView.setEnable(false);
			}
		}
	}
	@Override
	public void onTimeout(int reqType, BaseRequest request) {
		super.onTimeout(reqType, request);
		// currentPage is not advanced on timeout or failure, so the next paging callback asks for
		// the same page again.
		if(isPortrait){
			listView.completePaging();
		}else{
			gridListView.completePaging();
		}
	}
	@Override
	public void onFailure(int reqType, BaseRequest request) {
		super.onFailure(reqType, request);
		if(isPortrait){
			listView.completePaging();
		}else{
			gridListView.completePaging();
		}
	}
	/**
	 * The page index and page size go as strings, along with member credentials, the account name,
	 * the prefixed platform name, the game code and the language; the request type is set to 41.
	 */
	private GiftOwnedRequest createRequest(int selfIndex) {
		GiftOwnedRequest mSelfRequest = new GiftOwnedRequest(getMember().getUid(), 
				getMember().getSign(), 
				getMember().getTimestamp(), 
				selfIndex+"", 
				pageSize, 
				getMember().getAccountName(), 
				"phone", 
				CommonUtil.addPrefixStringByName(getActivity(), "epd_platform", getParam("area")), 
				getMember().getGameCode(), 
				"2.6.3.3", 
				getParam("KEY_STRING_LANGUAGE"), 
				"", 
				"android");
		mSelfRequest.setReqType(41);
		return mSelfRequest;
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
