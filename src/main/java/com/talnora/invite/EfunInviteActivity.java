/*
 * lists the friends returned for the uid extra in a scrolling column, one FriendTagView each,
 * numbered in the order they are returned.
 */
package com.talnora.invite;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talnora.invite.widget.view.leaderboard.FriendTagView;
import com.talnora.stubs.Facebook;

public class EfunInviteActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		// the pre-increment makes the first friend rank 1.
		int rank = 0;
		for (Facebook.Friend friend : Facebook.getFriends(getIntent().getStringExtra("uid"))) {
			FriendTagView tag = new FriendTagView(this);
			tag.setRankViewText(String.valueOf(++rank));
			tag.setFriendPic(friend.id);
			tag.setFriendServerid(friend.server);
			tag.setFriendLevel(friend.level);
			tag.setFriendPower(friend.power);
			list.addView(tag);
		}
		// a ScrollView holds a single child, hence the LinearLayout wrapper.
		ScrollView scroll = new ScrollView(this);
		scroll.addView(list);
		setContentView(scroll);
	}
}
