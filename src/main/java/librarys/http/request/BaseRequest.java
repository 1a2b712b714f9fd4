/*
 * Each subclass gives the constructor a URL key and the class its answer is read into. getUrl
 * resolves the key through SaveInstance on every call, so it returns "" until URLs have been saved
 * for that key. mReqType is an int left to the caller and is 0 until set.
 */
package librarys.http.request;

import android.content.Context;

import librarys.http.response.BaseResponse;
import librarys.utils.SaveInstance;

// sent to the URL saved under its key, its subclass's fields as parameters
public abstract class BaseRequest {
	private final String mUrlKey;
	private final Class<? extends BaseResponse> mResponseClass;
	private int mReqType;

	protected BaseRequest(String urlKey, Class<? extends BaseResponse> responseClass) {
		mUrlKey = urlKey;
		mResponseClass = responseClass;
	}

	public String getUrl(Context context) {
		// The key "gift", for example, reads the preference "url_gift".
		return SaveInstance.get().getPlatUrlByKey(context, mUrlKey);
	}

	public Class<? extends BaseResponse> getResponseClass() {
		return mResponseClass;
	}

	public int getReqType() {
		return mReqType;
	}

	public void setReqType(int reqType) {
		mReqType = reqType;
	}
}
