// Stand-in for the decoder: the resources hold plain values.
package librarys.security;

import android.content.Context;

public class DESCoder {
	public static String deCode(Context context, String value) {
		return value;
	}

	public static String deCode(Context context, int resId) {
		return context.getString(resId);
	}
}
