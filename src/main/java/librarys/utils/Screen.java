/*
 * True only in portrait; landscape or an undefined orientation gives false.
 */
package librarys.utils;

import android.content.Context;
import android.content.res.Configuration;

public class Screen {
	public static boolean isPortrait(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}
}
