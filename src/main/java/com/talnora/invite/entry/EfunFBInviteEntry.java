/*
 * opens EfunInviteActivity with the player's identity as extras; EfunInviteActivity reads only uid
 * among them.
 */
package com.talnora.invite.entry;

import android.content.Context;
import android.content.Intent;

import com.talnora.invite.EfunInviteActivity;

public class EfunFBInviteEntry {
	public static void startFbInvite(Context context, String uid, String language, String roleId, String roleName, String serverCode, String userName) {
		context.startActivity(new Intent(context, EfunInviteActivity.class).putExtra("uid", uid).putExtra("language", language).putExtra("roleId", roleId)
				.putExtra("roleName", roleName).putExtra("serverCode", serverCode).putExtra("userName", userName));
	}
}
