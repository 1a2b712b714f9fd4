/*
 * two tab buttons above a container. The game gift tab is shown first, and each tap swaps the
 * container's fragment through the child fragment manager.
 */
package com.tortetec.app.support.module.person.gift;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talnora.core.tools.EfunResourceUtil;

public class GiftCenterContainerFragment extends Fragment {
	private FrameLayout mTab;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout page = new LinearLayout(getActivity());
		page.setOrientation(LinearLayout.VERTICAL);
		LinearLayout tabs = new LinearLayout(getActivity());
		tabs.addView(tabButton("epd_tab_game_gift", false));
		tabs.addView(tabButton("epd_tab_owned_gift", true));
		mTab = new FrameLayout(getActivity());
		// the container needs an id so the child transaction can target it.
		mTab.setId(View.generateViewId());
		page.addView(tabs);
		page.addView(mTab);
		getChildFragmentManager().beginTransaction().add(mTab.getId(), new GameGiftFragment()).commit();
		return page;
	}

	private Button tabButton(String text, boolean owned) {
		Button button = new Button(getActivity());
		button.setText(EfunResourceUtil.findStringIdByName(getActivity(), text));
		// owned true gives OwnedGiftFragment and false gives GameGiftFragment. Each tap builds a
		// new instance with no back stack entry, so the previous tab's state is dropped and back
		// does not step through tabs.
		button.setOnClickListener(v -> getChildFragmentManager().beginTransaction().replace(mTab.getId(), owned ? new OwnedGiftFragment() : new GameGiftFragment()).commit());
		return button;
	}
}
