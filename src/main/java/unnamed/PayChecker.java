package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;

/**
 * Pays through the pay service (pay type 1), the server's page /pay/SecurePay: hands it an order
 * and passes on its answer, "resultStatus={…};memo={…};result={…}".
 */
public final class PayChecker {
	/**
	 * Sends orderInfo to the pay service on a new thread; its answer text, or the error of the call,
	 * goes to handler as message what. False, with nothing sent, for an empty order.
	 */
	public boolean startPay(final String orderInfo, final Handler handler, final int what, final Activity activity) {
		if (orderInfo == null || orderInfo.length() == 0)
			return false;
		new Thread() {
			public void run() {
				String answer;
				try {
					answer = HttpClient.request(activity, ServerConfig.getBaseUrl(activity, "") + "/pay/SecurePay." + ServerConfig.pageExtension
							+ "?OrderInfo=" + Uri.encode(orderInfo) + ServerConfig.getCommonParams(activity), 0, false, false);
				} catch (Exception e) {
					answer = e.toString();
				}
				handler.sendMessage(handler.obtainMessage(what, answer));
			}
		}.start();
		return true;
	}
}
