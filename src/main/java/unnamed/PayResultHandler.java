/*
 * Handles messages that carry a payment result string. For message type 1, it hides the loading
 * view and checks the result against the pay response's verifyKey. It then shows an alert,
 * finishes with the uiControl result, or shows the error that matches the status.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3232335.PaylistActivity;

public final class PayResultHandler extends Handler {
	private PaylistActivity activity;

	public PayResultHandler(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			String obj = (String) msg.obj;
			switch (msg.what) {
			case 1:
				activity.hideLoading();
				try {
					// The status is cut from just after "resultStatus=" up to and including the
					// next closing brace, so "resultStatus={9000};..." yields "{9000}".
					int rsKeyIndex = obj.indexOf("resultStatus=");
					int rsValIndex = rsKeyIndex + "resultStatus=".length();
					int rsbIndex = obj.indexOf("}", rsValIndex) + 1;
					String resultStatus;
					resultStatus = obj.substring(rsValIndex, rsbIndex);
					PayResult payResult = new PayResult(obj);
					// When verify returns 1, an alert is shown and the status is not examined.
					int blresult = payResult.verify(PaylistActivity.getPayResponse(activity).verifyKey);
					if (blresult == 1) {
						ApiClient.showAlert(activity, activity
								.getString(2131165224), activity
								.getResources().getString(2131165416),
								android.R.drawable.ic_dialog_alert);
					} else if (resultStatus.equals("{9000}")) {
						activity.setResult(activity.actionItem.uiControl);
						activity.finish();
					} else {
						// The braces are stripped and the code becomes a string resource name, so
						// "{1234}" looks up alpay_error_1234. An unknown name gives id 0,
						// getString then throws, and the catch shows the raw result string
						// instead.
						String messagetxt = "alpay_error_"
								+ (resultStatus.substring(1, resultStatus.length() - 1));
						int msgid = activity.getResources()
								.getIdentifier(messagetxt, "string",
										activity.getPackageName());
						ApiClient.showAlert(activity, activity.getString(2131165224),
								activity.getString(msgid), 2130837752);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ApiClient.showAlert(activity, activity.getString(2131165224),
							obj, 2130837752);
				}
				break;
			}
			// Message types other than 1 only reach the base handler.
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
