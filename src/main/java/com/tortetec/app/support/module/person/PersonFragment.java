/*
 * Builds the personal-centre screen: create binds text rows and tappable sections by resource
 * name, fills them from the current member, and wires each section to push a new fragment through
 * the hosting activity, which is cast to FragmentContainerManager. The level and medal links open
 * a SimpleWebFragment whose address comes from createUrl(int). The knock-egg link uses the
 * no-argument createUrl, which builds a KnockEggAddress from member credentials. The gift-centre,
 * personal-info and knock-egg taps each record a tracking event before navigating. onResume
 * refreshes only the medal text, so it picks up a changed gold value after returning from a pushed
 * screen.
 */
package com.tortetec.app.support.module.person;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunScreenUtil;
import com.tortetec.app.support.FragmentContainerManager;
import com.tortetec.app.support.fragment.BaseFragment;
import com.tortetec.app.support.module.person.gift.GiftCenterContainerFragment;
import com.tortetec.app.support.module.person.info.CollectionFragment;
import com.tortetec.app.support.module.web.SimpleWebFragment;
import com.tortetec.app.support.utils.CommonUtil;

import librarys.http.web.KnockEggAddress;
import librarys.security.DESCoder;
import librarys.utils.SaveInstance;
import librarys.utils.TrackingUtils;

/**
 * 个人中心
 */
public class PersonFragment extends BaseFragment{
	private TextView vid;
	private TextView level;
	private TextView vip;
	private TextView medal;
	private TextView levelInfo;
	private TextView vipInfo;
	private TextView medalInfo;
	private TextView version;
	private TextView collectDataDes;
	private LinearLayout giftCenter;
	private LinearLayout collectData;
	private LinearLayout knockEgg;
	/**
	 * The layout is looked up by its resource name at runtime rather than through a generated R
	 * constant.
	 */
	@Override
	protected int LayoutId() {
		return EfunResourceUtil.findLayoutIdByName(getActivity(), "epd_fragment_person");
	}
	@Override
	protected void create(View parent, Bundle savedInstanceState) {
		// Every view is found by name; the casts assume each named id is a TextView or
		// LinearLayout in this layout.
		vid = (TextView) parent.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "vid"));
		level = (TextView) parent.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "level"));
		medal = (TextView) parent.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "medal"));
		levelInfo = (TextView) parent.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "level_info"));
		medalInfo = (TextView) parent.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "medal_info"));
		version = (TextView)parent.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "persion_version_des"));
		collectDataDes = (TextView)parent.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "collect_data_des"));
		giftCenter = (LinearLayout)parent.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "gift_center"));
		collectData = (LinearLayout)parent.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "collect_data"));
		knockEgg = (LinearLayout)parent.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "knock_egg"));
		// Each label is the localized prefix string joined directly to the member value, with no
		// separator added here.
		vid.setText(EfunResourceUtil.findStringByName(getActivity(), "epd_member_id") + getMember().getUid());
		level.setText(EfunResourceUtil.findStringByName(getActivity(), "epd_level") + getMember().getMemberLevel());
		medal.setText(EfunResourceUtil.findStringByName(getActivity(), "epd_medal") + getMember().getGoldValue());
		version.setText("V 2.6.3.3");
		// The personal-info description switches between two strings on
		// CommonUtil.checkMemberGiftStatue; setText receives a string resource id here, not text.
		if(CommonUtil.checkMemberGiftStatue(getActivity())){
			collectDataDes.setText(EfunResourceUtil.findStringIdByName(getActivity(), "epd_persion_collect_data_des"));
		}else{
			collectDataDes.setText(EfunResourceUtil.findStringIdByName(getActivity(), "epd_persion_collect_data_des_sec"));
		}
		
		// The bundle keys KEY_STRING_TITLE, KEY_STRING_URL and KEY_FROM carry the page title, the
		// address and the source tag to the web fragment.
		levelInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SimpleWebFragment mSimpleWebFragment = new SimpleWebFragment();
				Bundle bundle = new Bundle();
				bundle.putString("KEY_STRING_TITLE", EfunResourceUtil.findStringByName(getActivity(), "epd_title_web_level"));
				bundle.putString("KEY_STRING_URL", createUrl(EfunResourceUtil.findStringIdByName(getActivity(), "epd_method_member_level")));
				bundle.putString("KEY_FROM", "PERSION");
				// Arguments are set before the fragment is handed to the container, since Android
				// allows setArguments only before the fragment is attached.
				mSimpleWebFragment.setArguments(bundle);
				((FragmentContainerManager)getActivity()).addFragment(mSimpleWebFragment, "web_common");
			}
		});
		medalInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SimpleWebFragment mSimpleWebFragment = new SimpleWebFragment();
				Bundle bundle = new Bundle();
				bundle.putString("KEY_STRING_TITLE", EfunResourceUtil.findStringByName(getActivity(), "epd_title_web_medal_info"));
				// Same flow as the level link, but with the member-point method resource and its
				// own title.
				bundle.putString("KEY_STRING_URL", createUrl(EfunResourceUtil.findStringIdByName(getActivity(), "epd_method_member_point")));
				bundle.putString("KEY_FROM", "PERSION");
				mSimpleWebFragment.setArguments(bundle);
				((FragmentContainerManager)getActivity()).addFragment(mSimpleWebFragment, "web_common");
			}
		});
		giftCenter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The event records the screen, the tapped entry and the member's game code.
				TrackingUtils.track("个人中心", "礼包中心", getMember().getGameCode());
				GiftCenterContainerFragment mCenterFragment = new GiftCenterContainerFragment();
				((FragmentContainerManager)getActivity()).addFragment(mCenterFragment, "gift");
			}
		});
		collectData.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TrackingUtils.track("个人中心", "个人信息", getMember().getGameCode());
				CollectionFragment mCollectionContainerFragment = new CollectionFragment();
				((FragmentContainerManager)getActivity()).addFragment(mCollectionContainerFragment, "PERSION_COLLECTION");
			}
		});
		knockEgg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TrackingUtils.track("个人中心", "扭蛋", getMember().getGameCode());
				SimpleWebFragment mSimpleWebFragment = new SimpleWebFragment();
				Bundle bundle = new Bundle();
				bundle.putString("KEY_STRING_TITLE", EfunResourceUtil.findStringByName(getActivity(), "epd_title_web_knock_egg"));
				// This link uses the no-argument createUrl, which builds a KnockEggAddress instead
				// of the size and language query that createUrl(int) appends.
				bundle.putString("KEY_STRING_URL", createUrl());
				bundle.putString("KEY_FROM", "PERSION");
				mSimpleWebFragment.setArguments(bundle);
				((FragmentContainerManager)getActivity()).addFragment(mSimpleWebFragment, "web_common");
			}
		});
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The null check skips the refresh when create has not bound the medal view.
		if(medal != null)
			medal.setText(EfunResourceUtil.findStringByName(getActivity(), "epd_medal") + getMember().getGoldValue());
	}
	/**
	 * The base URL is the platform URL stored under a decoded key, and the method path is a
	 * decoded string resource. KnockEggAddress receives the account name, uid, the client type
	 * "app", the language, sign and timestamp, and buildAddress(KnockEggAddress.class) yields the
	 * final string from it.
	 */
	private String createUrl(){
		String url = SaveInstance.get().getPlatUrlByKey(getActivity(), DESCoder.deCode(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "epd_key_web")));
		String method = DESCoder.deCode(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "epd_method_knock_egg"));
		KnockEggAddress mKnockEggAddress = new KnockEggAddress(getMember().getAccountName(),getMember().getUid(), 
				"app", getParam("KEY_STRING_LANGUAGE"), getMember().getSign(),getMember().getTimestamp(),"2.6.3.3");
		// When the prefixed platform name equals "id", an "id/" segment is inserted between the
		// base URL and the method. The host ends with "?" in both branches.
		if(CommonUtil.addPrefixStringByName(getActivity(), "epd_platform", getParam("area")).equals("id")){
			mKnockEggAddress.setHost(url + "id/" + method + "?");
		}else{
			mKnockEggAddress.setHost(url + method + "?");
		}
		return mKnockEggAddress.buildAddress(KnockEggAddress.class);
	}
	/**
	 * Uses the same base URL lookup, but the method comes from decoding the string resource with
	 * the given id, and the parameters are appended by hand. For example, on a phone the result is
	 * base + method + "?size=small&language=" + language + "&packageVersion=" + the version; any
	 * other device sends size=large.
	 */
	private String createUrl(int resStringId){
		String url = SaveInstance.get().getPlatUrlByKey(getActivity(), DESCoder.deCode(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "epd_key_web")));
		String method = DESCoder.deCode(getActivity(), resStringId);
		String screenSize;
		if(EfunScreenUtil.getInStance(getActivity()).isPhone(getActivity())){
			screenSize = "small";
		}else{
			screenSize = "large";
		}
		String language = getParam("KEY_STRING_LANGUAGE");
		// The full address is logged at error level, then the same string is returned.
		EfunLogUtil.logE(url + method+ "?size="+ screenSize + "&language=" + language +"&packageVersion="+"2.6.3.3");
		return url + method+ "?size="+ screenSize + "&language=" + language +"&packageVersion="+"2.6.3.3";
	}
}
