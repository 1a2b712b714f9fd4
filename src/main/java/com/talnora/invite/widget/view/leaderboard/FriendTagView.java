/*
 * Builds one leaderboard friend row by inflating a layout found by resource name, looking up its
 * rank, profile picture, server id, level, power and send-gift child views, and adding the
 * inflated view so it fills this LinearLayout. Both constructors run initView, so the child fields
 * are set before any setter is called. The public setters only forward text, colours, backgrounds,
 * highlights and visibility to those children. The send-gift button starts invisible and appears
 * only after setSendGiftVisibility.
 */
package com.talnora.invite.widget.view.leaderboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.invite.widget.view.ButtonView;
import com.facebook.widget.ProfilePictureView;

/**
 * 好友信息显示类
 */
public class FriendTagView extends LinearLayout {

	/**
	 * Log tag for the constructor and setFriendLevel log lines.
	 */
	private String TAG="efun_FriendTagView";
	public View view;
	public RankView rankView;
	public ProfilePictureView iv_photo;
	public ButtonView serverid;
	public ButtonView level;
	public ButtonView power;
	public SendGiftButtonView sendgift;




	public FriendTagView(Context context) {
		super(context);
		EfunLogUtil.logI(TAG,"[FriendTagView constructor(context)]");
		initView(context);
	}

	public FriendTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		EfunLogUtil.logI(TAG,"[FriendTagView constructor(context, attrs)]");
		initView(context);
	}

	/**
	 * Layout and view ids are looked up by name at runtime, so these names must match the packaged
	 * resources. If an id is not found, findViewById returns null and the matching setter later
	 * throws a NullPointerException. If a view has a different type, the cast throws a
	 * ClassCastException.
	 */
	private void initView(Context context){
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated with a null root, so the root's layout params from the XML are not applied; the
		// params given to addView below are used instead.
		view = inflater.inflate(EfunResourceUtil.findLayoutIdByName(context, "com_talnora_invite_friendlist_fragment_friend_detailview"), null);
		// Colours the inflated child. This container's own background, set through
		// setBackgroundColor, sits behind it.
		view.setBackgroundColor(getResources().getColor(EfunResourceUtil.findColorIdByName(context,"com_talnora_invite_color_activity_leaderboard_bg")));
		EfunLogUtil.logI(TAG,"[FriendTagView] view: "+view);
		rankView = (RankView)view.findViewById(EfunResourceUtil.findViewIdByName(context, "com_talnora_invite_friendlist_fragment_rankview"));
		iv_photo = (ProfilePictureView)view.findViewById(EfunResourceUtil.findViewIdByName(context, "com_talnora_invite_friendlist_fragment_friendpic"));
		serverid = (ButtonView)view.findViewById(EfunResourceUtil.findViewIdByName(context, "com_talnora_invite_friendlist_fragment_serverid"));
		level = (ButtonView)view.findViewById(EfunResourceUtil.findViewIdByName(context, "com_talnora_invite_friendlist_fragment_level"));
		power = (ButtonView)view.findViewById(EfunResourceUtil.findViewIdByName(context, "com_talnora_invite_friendlist_fragment_power"));
		sendgift = (SendGiftButtonView)view.findViewById(EfunResourceUtil.findViewIdByName(context, "com_talnora_invite_friendlist_fragment_sendgift"));
		// INVISIBLE still reserves the button's space, so showing it later does not shift the rest
		// of the row.
		sendgift.setVisibility(View.INVISIBLE);
		// MATCH_PARENT in both directions makes the inflated row fill this container.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(view,params);
	}

	public void setRankViewBackgroundColor(int color) {
		rankView.setBackgroundColor(color);
	}

	public void setRankViewBackgroundResource(int resid) {
		rankView.setBackgroundResource(resid);
	}

	public void setRankViewBackgroundDrawable(Drawable drawable) {
		rankView.setBackgroundDrawable(drawable);
	}


	public void setRankViewText(String text) {
		rankView.setText(text);
	}

	public void setRankViewTextSize(float size) {
		rankView.setTextSize(size);
	}

	public void setRankViewHighlightVisible(boolean visible) {
		rankView.setHighligtVisiable(visible);
	}

	/**
	 * Picks the RankView highlight setter by runtime type. For example, setRankViewHighlight(5)
	 * autoboxes to Integer and goes to setHighlightResource. A null or any other type matches no
	 * branch and changes nothing.
	 */
	public void setRankViewHighlight(Object item) {
		if (item instanceof Drawable){
			rankView.setHighlightDrawable((Drawable)item);
		}
		else if (item instanceof Bitmap){
			rankView.setHighlightBitmap((Bitmap)item);
		}
		else if (item instanceof Integer){
			rankView.setHighlightResource((Integer)item);
		}

	}

	public void setFriendServerid(String text) {
		serverid.setText(text);
	}

	@Override
	public void setBackgroundDrawable(Drawable drawable) {
		super.setBackgroundDrawable(drawable);
	}

	@Override
	public void setBackgroundColor(int color) {
		super.setBackgroundColor(color);
	}

	public void setRankViewTextColor(int color) {
		rankView.setTextColor(color);
	}

	/**
	 * Despite the name, the argument is treated as a colour value and passed to
	 * setBackgroundColor, not as a resource id.
	 */
	public void setBackgroundResourse(int color) {
		setBackgroundColor(color);
	}

	/**
	 * The id is handed to ProfilePictureView, which shows the profile picture for that id.
	 */
	public void setFriendPic(String facebookid){
		iv_photo.setProfileId(facebookid);
	}

	public void setFriendLevel(String text) {
		EfunLogUtil.logI(TAG,"[FriendTagView] setFriendLevel: level: "+level+",text: "+text);
	level.setText(text);
	}

	public void setFriendPower(String text) {
		power.setText(text);
	}

	/**
	 * The send-gift setters act on the inner view returned by getBtnView, not on the
	 * SendGiftButtonView wrapper; only visibility is set on the wrapper.
	 */
	public void setSendGiftBackgroundColor(int color) {
		sendgift.getBtnView().setBackground(color);
	}

	public void setSendGiftBackgroundDrawable(Drawable drawable) {
		sendgift.getBtnView().setBackgroundDrawable(drawable);
	}

	public void setSendGiftBackgroundResource(int resid) {
		sendgift.getBtnView().setBackgroundResource(resid);
	}

	public void setSendGiftText(String text) {
		sendgift.getBtnView().setText(text);
	}

	public void setSendGiftVisibility(int visibility) {
		sendgift.setVisibility(visibility);
	}

	/**
	 * Applies one colour to the rank, server id, level and power views but leaves the send-gift
	 * button unchanged.
	 */
	public void setAllTextBackgroundColor(int color) {
		rankView.setBackgroundColor(color);
		serverid.setBackground(color);
		level.setBackground(color);
		power.setBackground(color);
	}
}
