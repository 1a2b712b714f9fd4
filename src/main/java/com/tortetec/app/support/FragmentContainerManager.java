/*
 * lets fragments ask PlatformActivity to show another fragment under a tag.
 */
package com.tortetec.app.support;

import android.app.Fragment;

public interface FragmentContainerManager {
	void addFragment(Fragment fragment, String tag);
}
