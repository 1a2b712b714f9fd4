/*
 * loads the stored pay URL with the order's fields appended as a query string.
 */
package com.talnora.os.google;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.talnora.core.tools.EfunHttpUtil;
import com.talnora.googlepay.bean.WebOrderBean;
import com.talnora.os.callback.GuanWangFinishCallback;

import librarys.utils.SaveInstance;

// the pay page of the order; closing it finishes the payment
public class EfunWebClient extends Activity {
	public interface OtherPayListener {
		void onPayFinish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView web = new WebView(this);
		setContentView(web);
		// the order extra must be a WebOrderBean, because query reads WebOrderBean's fields from
		// it; a userId of u1 becomes userId=u1 among the pairs.
		web.loadUrl(SaveInstance.get().getPlatUrlByKey(this, "pay") + "?" + EfunHttpUtil.query(getIntent().getSerializableExtra("order"), WebOrderBean.class));
	}

	@Override
	public void finish() {
		// listeners are told only through finish, each time it is called. They are not cleared, so
		// they also hear about later pay pages; OtherPayListener is told before the GuanWang
		// listener.
		super.finish();
		if (OtherPayService.getInstance().getOtherPayListener() != null) {
			OtherPayService.getInstance().getOtherPayListener().onPayFinish();
		}
		if (GuanWangFinishCallback.getInstance().getGuanWangFinishListener() != null) {
			GuanWangFinishCallback.getInstance().getGuanWangFinishListener().onFinish();
		}
	}
}
