/*
 * Builds the page in code, an email field over a send button, without the inflater. A click reads
 * the saved member and posts its uid, sign and timestamp with the typed email as a form to the URL
 * saved under "data". A body in the callback is saved whole as the member and closes the page. A
 * null body shows the error and leaves the page open for another try.
 */
package com.tortetec.app.support.module.person.info;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talnora.core.tools.EfunHttpUtil;
import com.talnora.core.tools.EfunResourceUtil;

import librarys.entity.person.Member;
import librarys.utils.SaveInstance;
import librarys.utils.ToastUtils;

// sends the member's email; the answer is the member as it now stands
public class CollectionFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout page = new LinearLayout(getActivity());
		page.setOrientation(LinearLayout.VERTICAL);
		final EditText email = new EditText(getActivity());
		email.setHint(EfunResourceUtil.findStringIdByName(getActivity(), "epd_collect_email"));
		Button send = new Button(getActivity());
		send.setText(EfunResourceUtil.findStringIdByName(getActivity(), "epd_collect_send"));
		send.setOnClickListener(v -> {
			// The member is read at click time, so a member saved after the page was built is the
			// one sent.
			Member member = SaveInstance.get().getMember(getActivity());
			String form = EfunHttpUtil.form("uid", member.getUid(), "sign", member.getSign(), "timestamp", member.getTimestamp(), "email", email.getText().toString());
			EfunHttpUtil.post(SaveInstance.get().getPlatUrlByKey(getActivity(), "data"), form, (body, error) -> {
				if (body == null) {
					// String.valueOf turns a null error into the text "null" rather than handing
					// null to the toast.
					ToastUtils.toast(getActivity(), String.valueOf(error));
					return;
				}
				// The body replaces the saved member JSON as it is, so later getMember calls parse
				// it as a Member.
				SaveInstance.get().saveMember(getActivity(), body);
				// The page is popped only after the new member has been saved.
				getFragmentManager().popBackStack();
			});
		});
		page.addView(email);
		page.addView(send);
		return page;
	}
}
