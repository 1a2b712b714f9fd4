/*
 * a login page built in code: account, password, a login button and a message line. The button
 * posts the credentials plus Controls' area and login type to the stored login URL. A reply with
 * code 1000 passes the login through SdkListener and closes the page; any other reply shows its
 * message.
 */
package com.talnora.os.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talnora.core.tools.EfunHttpUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.control.Controls;
import com.talnora.os.listeners.SdkListener;

import java.util.Map;

import librarys.utils.SaveInstance;

public class PageContainer extends Activity {
	private EditText mAccount;
	private EditText mPassword;
	private TextView mMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		mAccount = new EditText(this);
		mAccount.setHint(EfunResourceUtil.findStringIdByName(this, "efun_account"));
		mPassword = new EditText(this);
		mPassword.setHint(EfunResourceUtil.findStringIdByName(this, "efun_password"));
		mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		Button login = new Button(this);
		login.setText(EfunResourceUtil.findStringIdByName(this, "efun_login"));
		login.setOnClickListener(v -> login());
		mMessage = new TextView(this);
		page.addView(mAccount);
		page.addView(mPassword);
		page.addView(login);
		page.addView(mMessage);
		setContentView(page);
	}

	private void login() {
		final String account = mAccount.getText().toString();
		// for example, account a, password p, area HK_TW and type 0 give
		// account=a&password=p&area=HK_TW&loginType=0.
		String form = EfunHttpUtil.form("account", account, "password", mPassword.getText().toString(),
				"area", String.valueOf(Controls.instance().getVerifyArea()), "loginType", String.valueOf(Controls.instance().getPlatformLoginType()));
		EfunHttpUtil.post(SaveInstance.get().getPlatUrlByKey(this, "login"), form, (body, error) -> {
			// a failed request becomes a map whose message is the exception text, so both paths
			// end in the same check.
			Map<?, ?> result = body == null ? Map.of("message", String.valueOf(error)) : new Gson().fromJson(body, Map.class);
			// Gson reads JSON numbers into a Map as doubles, so only the string "1000" passes; a
			// numeric 1000 arrives as 1000.0.
			if (!"1000".equals(result.get("code"))) {
				mMessage.setText((String) result.get("message"));
				return;
			}
			// the typed account, not a value from the server, becomes userName.
			new SdkListener().onLoginSuccess((String) result.get("uid"), account, (String) result.get("sign"), (String) result.get("timestamp"));
			finish();
		});
	}
}
