// Stand-in for analytics: logs each event.
package librarys.utils;

import android.util.Log;

public class TrackingUtils {
	public static void track(String category, String action, String label) {
		Log.i("efun_tracking", category + " / " + action + " / " + label);
	}
}
