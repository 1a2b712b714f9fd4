/*
 * Shows a title over a web view, both taken from the arguments under "KEY_STRING_TITLE" and
 * "KEY_STRING_URL", so the caller must set arguments before the fragment is shown. The web view is
 * the page's second child, after the title.
 */
package com.tortetec.app.support.module.web;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SimpleWebFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout page = new LinearLayout(getActivity());
		page.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(getActivity());
		title.setText(getArguments().getString("KEY_STRING_TITLE"));
		WebView web = new WebView(getActivity());
		// loadUrl starts loading while the view is still being built.
		web.loadUrl(getArguments().getString("KEY_STRING_URL"));
		page.addView(title);
		page.addView(web);
		return page;
	}
}
