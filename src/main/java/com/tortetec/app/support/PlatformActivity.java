/*
 * hosts the platform's fragments in a single container. It first posts the params' uid, sign,
 * timestamp and game code to the member URL. On failure it shows a toast and closes; on success it
 * stores the member and adds PersonFragment as the first page.
 */
package com.tortetec.app.support;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.talnora.core.tools.EfunHttpUtil;
import com.tortetec.app.support.module.person.PersonFragment;

import java.util.HashMap;

import librarys.utils.SaveInstance;
import librarys.utils.ToastUtils;

public class PlatformActivity extends Activity implements FragmentContainerManager {
	private FrameLayout mContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContainer = new FrameLayout(this);
		// fragment transactions address the container by its id, so it needs one.
		mContainer.setId(View.generateViewId());
		setContentView(mContainer);
		HashMap<?, ?> params = (HashMap<?, ?>) getIntent().getSerializableExtra("params");
		String form = EfunHttpUtil.form("uid", (String) params.get("uid"), "sign", (String) params.get("sign"),
				"timestamp", (String) params.get("timestamp"), "gameCode", (String) params.get("gameCode"));
		EfunHttpUtil.post(SaveInstance.get().getPlatUrlByKey(this, "member"), form, (body, error) -> {
			if (body == null) {
				ToastUtils.toast(this, String.valueOf(error));
				finish();
				return;
			}
			SaveInstance.get().saveMember(this, body);
			getFragmentManager().beginTransaction().add(mContainer.getId(), new PersonFragment()).commit();
		});
	}

	@Override
	public void onBackPressed() {
		// back pops one added fragment first; the activity closes only when the back stack is
		// empty.
		if (!getFragmentManager().popBackStackImmediate()) {
			super.onBackPressed();
		}
	}

	@Override
	public void addFragment(Fragment fragment, String tag) {
		// replace plus addToBackStack, so back restores the previous fragment. The first
		// PersonFragment is added without a back stack entry, so back from it leaves the activity.
		getFragmentManager().beginTransaction().replace(mContainer.getId(), fragment, tag).addToBackStack(tag).commit();
	}
}
