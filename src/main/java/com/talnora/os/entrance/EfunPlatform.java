/*
 * Serves as the single entry facade for login, Google Play and web payment, the floating platform
 * view, Facebook feed sharing and friend invites. Login and both payment paths first call
 * efunAssignLanguage with "en_US", then start an activity (PageContainer, BillingActivity, or
 * EfunWebClient through EfunPayUtil). Results come back through listeners held by shared objects:
 * SdkManager, EfunWalletService, OtherPayService and FbFeedCallback. The Google Play payment and
 * invite paths only log a message, and do nothing else, when Controls reports an empty assigned
 * language. The floating view methods forward to PlatformManager; its start parameters read the
 * SdkListener static fields at call time.
 */
package com.talnora.os.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talnora.ads.call.EfunAdsPlatform;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.facebook.share.activity.EfunFacebookCommonUtil;
import com.talnora.googlepay.bean.EfunBaseWalletBean;
import com.talnora.googlepay.bean.WebOrderBean;
import com.talnora.googlepay.callback.EfunWalletListener;
import com.talnora.googlepay.callback.EfunWalletService;
import com.talnora.googlepay.efuntask.EfunPayUtil;
import com.talnora.invite.entry.EfunFBInviteEntry;
import com.talnora.os.callback.FbFeedCallback;
import com.talnora.os.constant.AppUiConfiguration;
import com.talnora.os.control.Controls;
import com.talnora.os.control.SdkManager;
import com.talnora.os.google.BillingActivity;
import com.talnora.os.google.EfunWebClient;
import com.talnora.os.google.OtherPayService;
import com.talnora.os.listeners.SdkListener;
import com.talnora.os.ui.PageContainer;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.platform.login.comm.utils.Area;
import com.tortetec.app.entrance.PlatformManager;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class EfunPlatform{
	/**
	 * Share arguments kept from the most recent efunFbShareFeed call; each call overwrites them,
	 * and caption is not kept.
	 */
	private Activity mActivity;
	private  String mLink;
	private  String mPicture;
	private  String mName;
	private  String mDescription; 
	/**
	 * ef插页广告自启动初始化接口
	 * @param act activity
	 */
	public void efunAds(Activity act){
		EfunAdsPlatform.initEfunAdsS2S(act);
	}
	private static EfunPlatform mInstance=null;
	private EfunPlatform(){
		
	}
	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static EfunPlatform getInstance(){
		return mInstance==null?mInstance=new EfunPlatform():mInstance;
	}
	/**
	 * 此接口为登录接口。
	 * @param context 上下文
	 * @param onEfunLoginListener 回调接口
	 */
	public void efunLogin(final Context context,final OnEfunLoginListener onEfunLoginListener){
		// Sets language, verify area and login type 0 on Controls, and registers the login
		// listener before PageContainer starts, so the listener is in place when the login page
		// reports back.
		efunAssignLanguage("en_US");
		Controls.instance().setVerifyArea(Area.HK_TW);
		Controls.instance().setPlatformLoginType(0);
		SdkManager.setEfunLoginListener(onEfunLoginListener);
		Intent it = new Intent(context, PageContainer.class);
		context.startActivity(it);
	}
	/**
	 * google play支付入口, 等效于efunGooglePlay(ctx,efunUserId,creditId,serverCode,paramSku,paramWing,paramMoney,efunLevel,efunRole,remark,null)
	 * @param ctx     	上下文
	 * @param efunUserId                      玩家ID
	 * @param creditId                        订单ID
	 * @param paramMoney                      请求金额
	 */
	public void efunGooglePlay(final Context ctx,final String efunUserId,final String creditId,final String serverCode,final String paramSku,final String paramWing,final String paramMoney,final String efunLevel,final String efunRole,final String remark){
		// Passes a null listener, so the purchase result is not reported back to the caller.
		efunGooglePlay(ctx,efunUserId,creditId,serverCode,paramSku,paramWing,paramMoney,efunLevel,efunRole,remark,null);
	}
	/**
	 * google play支付入口
	 * @param ctx     	上下文
	 * @param efunUserId                      玩家ID
	 * @param creditId                        订单ID
	 * @param paramMoney                      请求金额
	 * @param onPayListener   支付结果回调 
	 */
	public void efunGooglePlay(final Context ctx,final String efunUserId,final String creditId,final String serverCode,final String paramSku,final String paramWing,final String paramMoney,final String efunLevel,final String efunRole,final String remark,final OnPayListener onPayListener){
        efunAssignLanguage("en_US");
		// With an empty assigned language the method only logs; it registers no wallet listener
		// and starts no billing activity.
		if(StringUtils.isEmpty(Controls.instance().getAssignLanguage())){
			Log.i("efun", "请先进行登录操作");
		}else{
			// Registers a new wallet listener on each call. Only a purchase state equal to 100000
			// reaches OnSuccess; any other state reaches OnOthers. With a null onPayListener,
			// results are ignored.
			EfunWalletService.getInstance().addWalletListeners(new EfunWalletListener() {
				@Override
				public void efunWallet(EfunBaseWalletBean efunBaseWalletBean) {
					if (onPayListener != null) {
						if (efunBaseWalletBean.getPurchaseState() == 100000) {
							onPayListener.OnSuccess();
						} else {
							onPayListener.OnOthers();
						}
					}
				}
			});
			Intent intent = new Intent(ctx, BillingActivity.class);
			// Each argument travels as a string extra under these key names; a null argument is
			// stored as a null extra.
			Bundle b = new Bundle();
			b.putString("userId", efunUserId);
			b.putString("creditId", creditId);
			b.putString("serverCode", serverCode);
			b.putString("paramSku", paramSku);
			b.putString("paramWing", paramWing);
			b.putString("paramMoney", paramMoney);
			b.putString("efunLevel", efunLevel);
			b.putString("efunRole", efunRole);
			b.putString("remark", remark);
			intent.putExtras(b);
			ctx.startActivity(intent);
		}
	}
	/**
	 * 网页支付入口
	 * @param ctx     	上下文
	 * @param userId                          玩家ID
	 * @param creditId                        订单ID
	 * @param listener                        支付结果回调
	 */
	public void efunOtherPlay(final Context ctx,final String userId,final String creditId,final String serverCode,final String role,final String level,final String remark,final EfunWebClient.OtherPayListener listener){
		efunAssignLanguage("en_US");
		Intent intent = new Intent(ctx, EfunWebClient.class);
		//payfrom
		String payfrom = "efun";
		if(AppUiConfiguration.getChannelEnable(ctx)) {
			payfrom = AppUiConfiguration
					.getChannelPayFrom(ctx);
			if(StringUtils.isEmpty(payfrom)){
				payfrom = "efun";
			}
		}
		// The listener is registered before the wallet starts so the web payment can report back;
		// the short overload passes null here.
		OtherPayService.getInstance().setOtherPayListener(listener);
		WebOrderBean orderBean = new WebOrderBean();
		orderBean.setUserId(userId);
		orderBean.setCreditId(creditId);
		orderBean.setServerCode(serverCode);
		orderBean.setEfunRole(role);
		orderBean.setEfunLevel(level);
		orderBean.setPayFrom(payfrom);
		orderBean.setRemark(remark);
		// Reads the language from Controls, which efunAssignLanguage set a few lines above.
		orderBean.setLanguage(Controls.instance().getAssignLanguage());
		EfunPayUtil.startGWWallet(ctx, orderBean,intent);
	}
	/**
	 * 网页支付入口, 等效于efunOtherPlay(ctx,efunUserId,creditId,serverCode,efunRole,efunLevel,remark,null)
	 * @param ctx     	上下文
	 * @param efunUserId                      玩家ID
	 * @param creditId                        订单ID
	 */
	public void efunOtherPlay(final Context ctx,final String efunUserId,final String creditId,final String serverCode,final String efunRole,final String efunLevel,final String remark){
		efunOtherPlay(ctx, efunUserId, creditId, serverCode, efunRole, efunLevel, remark,null);
	}
	public void efunAssignLanguage(String assignLanguage) {
		Controls.instance().setAssignLanguage(assignLanguage);
	}
	/**
	 * 创建浮标
	 * @param context 上下文
	 *
	 */
	public void efunCreateFloatView(final Context context,final String uid,final String serverCode,final String roleId,final String efunRole,final String efunLevel,final String remark,final String creditId,final boolean isOrderNumber){
		// The pay source comes from the efunChannelPayForm string resource; an empty value becomes
		// "efun".
		String payfrom=EfunResourceUtil.findStringByName(context, "efunChannelPayForm");
		if (payfrom.equals("")||payfrom.equals(null)){
			payfrom="efun";
		}
		// The sign, timestamp, loginType and later values are read from the SdkListener static
		// fields at this moment, so later changes to those fields do not reach this map.
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("area", "sea");//写死
		paramsMap.put("creditId", creditId);//充值订单号
		paramsMap.put("efunLevel", efunLevel);//充值时角色级别
		paramsMap.put("gameCode", EfunResourceUtil.findStringByName(context, "efunGameCode"));//游戏code
		paramsMap.put("KEY_STRING_LANGUAGE", EfunResourceUtil.findStringByName(context, "efunLanguage"));//语言
		paramsMap.put("payFrom", payfrom);//渠道代码
		paramsMap.put("remark", remark);//描述
		paramsMap.put("roleId", roleId);//角色id
		paramsMap.put("serverCode", serverCode);//区服id
		paramsMap.put("sign", SdkListener.plat_sign);
		paramsMap.put("timestamp", SdkListener.plat_timeStamp);//时间戳
		paramsMap.put("uid", uid);
		paramsMap.put("appKey", EfunResConfiguration.getAppKey(context));//appkey
		paramsMap.put("loginType", SdkListener.plat_loginType);//用于标识登录类型
		paramsMap.put("platformType", EfunResourceUtil.findStringByName(context, "efunAppPlatform"));
		// The view started here is later shown with efunVisibilityFloatView, hidden with
		// efunHiddenFloatView and removed with efunRemoveFloatView.
		PlatformManager.getInstance().startPlatform(context,paramsMap);
	}
	
	public void efunRemoveFloatView(final Context context){
		PlatformManager.getInstance().destory(context);
	}
	
	/**
	 * efunGooglePlay takes this nested type. com.talnora.os.callback.OnPayListener has the same
	 * methods but is a separate type and is not accepted.
	 */
	public interface OnPayListener {
		/**
		 * 支付成功
		 */
		void OnSuccess();

		/**
		 * 支付失败或者用户取消支付
		 */
		void OnOthers();

	}
	
	/**
	 * Acts only when a feed listener is registered and requestCode is 2. A resultCode of 10000
	 * calls onSuccess; any other value calls onFail. The listener is not cleared afterwards, so it
	 * also receives later results.
	 */
	public void efunFbShareResult(int requestCode, int resultCode, Intent data){
		FbFeedCallback.FbFeedListener listener = FbFeedCallback.getInstance().getFbFeedListener();
		if(listener != null){
			if(requestCode == 2){
				if(resultCode == 10000){
					listener.onSuccess();
				}else{
					listener.onFail();
				}
			}
		}
	}
	/**
	 * 显示浮标
	 * @param context
	 */
	public void efunVisibilityFloatView(final Context context){
		PlatformManager.getInstance().resume(context);
	}
	/**
	 * 隐藏浮标
	 * @param context
	 */
	public void efunHiddenFloatView(final Context context){
		PlatformManager.getInstance().pauseAndStop(context);
	}
	
	/**
	 * The listener is stored before the share starts, so efunFbShareResult can find it when the
	 * result arrives.
	 */
	public void efunFbShareFeed(Activity activity, String link, String picture,String name, String caption, String description,FbFeedCallback.FbFeedListener fbListener){
		mActivity=activity;
		mLink=link;
		mPicture=picture;
		mName=name;
		mDescription=description;
		FbFeedCallback.getInstance().setFbFeedListener(fbListener);
		EfunFacebookCommonUtil.efunFacebookShare(activity,link,picture, name, caption, description);
	}
	/**
	 * 启动Facebook好友邀请
	 * @param context 上下文
	 *
	 */
	public void efunStartFbInvite(Context context,String uid,String roleid,String serverCode,String roleName){
		// The invite runs only if the assigned language is already set by an earlier
		// efunAssignLanguage call, as efunLogin makes; otherwise it only logs.
		if(StringUtils.isEmpty(Controls.instance().getAssignLanguage())){
			Log.i("efun", "请先进行登录操作");
		}else{
			// The language is always passed as "en_US". The target's argument order is roleid,
			// roleName, serverCode, which differs from this method's parameter order.
			EfunFBInviteEntry.startFbInvite(context,uid,"en_US",roleid,roleName,serverCode,SdkListener.plat_userName);
		}
	}
}
