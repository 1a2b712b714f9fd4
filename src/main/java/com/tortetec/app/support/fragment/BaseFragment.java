/*
 * inflates the subclass's layout and hands its root to create. getMember reads the member that
 * PlatformActivity saved, and getParam reads the host's params extra, so both need the fragment
 * attached to such an activity.
 */
package com.tortetec.app.support.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import librarys.entity.person.Member;
import librarys.utils.SaveInstance;

public abstract class BaseFragment extends Fragment {
	protected abstract int LayoutId();

	protected abstract void create(View parent, Bundle savedInstanceState);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View parent = inflater.inflate(LayoutId(), container, false);
		create(parent, savedInstanceState);
		return parent;
	}

	public Member getMember() {
		return SaveInstance.get().getMember(getActivity());
	}

	// the params that the platform was opened with
	public String getParam(String key) {
		// an absent key returns null; a value that is not a String throws on the cast.
		return (String) ((HashMap<?, ?>) getActivity().getIntent().getSerializableExtra("params")).get(key);
	}
}
