/*
 * Fetches the pay data for an action on a background thread and stores it on PaylistActivity. Back
 * on the UI thread, it starts the chosen payment: type 1 through PayChecker with the activity's
 * handler, type 2 through PayHelper. If the data can't be fetched, or starting the payment throws,
 * the remote-call-failed toast is shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3232335.PaylistActivity;

public final class PayTask2 extends AsyncTask {
	final PaylistActivity activity;
	private Context context;
	private ActionItem action;
	private int payType;

	@Override
	protected final Object doInBackground(Object[] params) {
		// Runs off the UI thread, and the Boolean it returns is the result that onPostExecute
		// receives.
		return loadPayResult();
	}

	@Override
	protected final void onPostExecute(Object result) {
		Boolean canLoadPayResult = (Boolean) result;
		if (canLoadPayResult) {
			try {
				switch (payType) {
				case 1:
					PayChecker checker = new PayChecker();
					boolean alipayReady = checker.startPay(PaylistActivity.getPayResponse(this.activity).orderInfo,
							PaylistActivity.getHandler(this.activity), 1, this.activity);
					// Only a payment that reports ready swaps the loading view for a progress
					// dialog, and that dialog is stored on the activity.
					if (alipayReady) {
						this.activity.hideLoading();
						PaylistActivity.setProgressDialog(this.activity, ApiClient.showProgress(this.activity, null,
								this.activity.getString(R.string.lbDlgProgressMessage), false));
					}
					break;
				case 2:
					this.activity.hideLoading();
					String payInfo = PaylistActivity.getPayResponse(this.activity).orderInfo;
					int payResult = PayHelper.startPayment(this.activity, null,
							null, payInfo, "00");
					// Any non-zero result from PayHelper opens a notice dialog, whose OK and
					// Cancel buttons are handled by PayConfirmListener and PayCancelListener.
					if (payResult != 0) {
						AlertDialog.Builder payDialog = new AlertDialog.Builder(this.activity);
						payDialog
								.setIcon(R.drawable.alert_dialog_icon)
								.setTitle(R.string.notice)
								.setMessage(R.string.function_not_support_alert)
								.setPositiveButton(R.string.cmDlgOk,
										new PayConfirmListener(this))
								.setNegativeButton(R.string.cmDlgCancel,
										new PayCancelListener(this));
						AlertDialog dialog = payDialog.create();
						dialog.show();
					}
					break;
				// Other pay types do nothing, and the loading view is left as it is.
				default:
					break;
				}
			} catch (Exception e) {
				// An exception here only shows the toast. For type 1 the loading view may still be
				// showing, because hideLoading runs only once the payment is ready.
				Toast.makeText(this.activity, R.string.remote_call_failed,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			// Pay data that could not be had ends the loading and says so.
			this.activity.hideLoading();
			Toast.makeText(this.activity, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(canLoadPayResult);
	}

	public PayTask2(PaylistActivity activity, ActionItem action, Context context, int payType) {
		this.activity = activity;
		this.action = action;
		this.context = context;
		this.payType = payType;
	}
	
	private Boolean loadPayResult() {
		try {
			// The action's site key picks the host. The action's ids, extra parameters and
			// uiControl go into the query along with the pay type.
			String host = ServerConfig.getBaseUrl(context, action.siteKey);
			String url = host + "/pay/PayGet." + ServerConfig.pageExtension + "?ActionID="
					+ action.actionId + "&SourceID=" + action.sourceId + "&ZID="
					+ action.zid + action.extraParams + "&PayType=" + payType
					+ "&UIControl=" + action.uiControl + ServerConfig.getCommonParams(context);
			// The fourth argument is true only for a cacheTime of zero or more, so a cacheTime of
			// -1 passes false.
			PayResponse result = new PayResponse(
					HttpClient.request(context, url,
							action.cacheTime, action.cacheTime >= 0,
							false));
			// The response is stored before returning, so onPostExecute and the payment paths read
			// the same response through getPayResponse.
			PaylistActivity.setPayResponse(activity, result);
			return PaylistActivity.getPayResponse(this.activity).status.success;
		} catch (Exception e) {
			e.printStackTrace();
			// A failed request or parse returns false, and onPostExecute turns that into the
			// failure toast.
			return false;
		}
	}
}
