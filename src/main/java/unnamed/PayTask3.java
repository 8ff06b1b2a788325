/*
 * Requests pay data for an order in the background, then starts the payment flow for the pay type
 * on the UI thread. The background step builds the order-pay URL from the ids and pay type, stores
 * the parsed response on the activity, and reports whether its status succeeded. On success, type
 * 1 hands the order info to a pay checker, type 2 to a payment helper, types 3 and 4 open it as a
 * page, and type 5 starts the plugin activity with it. On failure the task dismisses the progress
 * dialog and shows a toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

final public class PayTask3 extends AsyncTask {
	final WeShopPayActivity activity;

	protected final Object doInBackground(Object[] params) {
		return doPayRequest();
	}

	/**
	 * Runs on the UI thread after doPayRequest; each branch reads the response that the background
	 * step stored on the activity.
	 */
	protected final void onPostExecute(Object result) {
		Boolean success = (Boolean) result;
		ActionItem action;

		// Unboxing is fine here because doPayRequest returns only true or false, never null.
		if (success) {
			try {
				action = new ActionItem();
				switch (payType) {
				case 1:
					// When the checker reports a started payment, the first progress dialog is
					// replaced by a new one from ApiClient. When it reports false, the first
					// dialog stays up.
					if (new PayChecker().startPay(WeShopPayActivity.getPayResponse(activity).orderInfo, WeShopPayActivity.getOrderInfo(activity), 1, activity)) {
						this.activity.dismissProgressDialog();

						WeShopPayActivity.setProgressDialog(this.activity, ApiClient.showProgress(this.activity, null,
								this.activity.getString(R.string.lbDlgProgressMessage), false));
					}
					break;

				case 2:
					this.activity.dismissProgressDialog();
					// Any result other than 0 opens an alert whose OK and Cancel listeners receive
					// this task.
					int payResult = PayHelper.startPayment(activity, null, null, WeShopPayActivity.getPayResponse(activity).orderInfo, "00");
					if (payResult != 0) {
						AlertDialog dialog = new AlertDialog.Builder(
								this.activity)
								.setIcon(R.drawable.ic_dialog_alert)
								.setTitle(R.string.alert_title)
								.setMessage(R.string.function_not_support_alert)
								.setPositiveButton(R.string.cmDlgOk,
										new PayAlertPositiveListener(this))
								.setNegativeButton(R.string.cmDlgCancel,
										new PayAlertNegativeListener(this)).create();
						dialog.show();
					}
					break;

				case 3:
					this.activity.dismissProgressDialog();
					// Types 3 and 4 handle the order info the same way: it becomes the parameter
					// of a page action, and the activity is flagged as paying before the launch.
					action.actionType = ActionLauncher.PAGE;
					action.actionParam = WeShopPayActivity.getPayResponse(activity).orderInfo;
					WeShopPayActivity.setPaying(this.activity, true);
					ActionLauncher.launch(this.context, action, null);
					break;

				case 4:
					this.activity.dismissProgressDialog();
					action.actionType = ActionLauncher.PAGE;
					action.actionParam = WeShopPayActivity.getPayResponse(activity).orderInfo;
					WeShopPayActivity.setPaying(this.activity, true);
					ActionLauncher.launch(this.context, action, null);
					break;

				case 5:
					this.activity.dismissProgressDialog();
					if (WeShopPayActivity.getPayResponse(activity).orderInfo != null) {
						String orderInfo = WeShopPayActivity.getPayResponse(activity).orderInfo;
						// Order info is split on a literal '|', which must be escaped because
						// split takes a regular expression. For example, "a|b|c" gives three
						// fields, the third being "c". Fewer than three fields throws, and the
						// catch below shows the generic failure toast.
						String[] fields = orderInfo.split("\\|");
						// the third field must be present to start the payment plugin
						if ((fields[2].equals("")) || (fields[2] == null)) {
							String tips = this.activity.getResources().getString(R.string.lbDlgTips);
							Toast.makeText(this.activity, tips, Toast.LENGTH_LONG).show();
							break;
						}

						Intent intent = new Intent(this.activity,
								Initialize.class);
						// The whole unsplit order info goes in the "xml" extra, with "istest" set
						// to "0". The result returns to the activity with request code 0.
						intent.putExtra("xml", WeShopPayActivity.getPayResponse(activity).orderInfo);
						intent.putExtra("istest", "0");
						this.activity.startActivityForResult(intent, 0);
					} else {
						String tips = this.activity.getResources().getString(R.string.alert_message_response_null);
						Toast.makeText(this.activity, tips, Toast.LENGTH_LONG).show();
					}
					break;

				default:
					break;
				}

			} catch (Exception e) {
				// An exception in any branch, including a missing response, ends in this short
				// toast.
				Toast.makeText(this.activity, R.string.msg_generic_confirm_fail, Toast.LENGTH_SHORT).show();
			}

		} else {
			// Pay data that could not be had ends the progress and says so.
			this.activity.dismissProgressDialog();
			Toast.makeText(this.activity, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
		}

		super.onPostExecute(success);
	}

	private Context context;
	private long tid;
	private String tids;
	private int payType;

	public PayTask3(WeShopPayActivity activity, String tids, long tid, Context context, int payType) {
		this.activity = activity;
		this.tid = tid;
		this.tids = tids;
		this.context = context;
		this.payType = payType;
	}

	private Boolean doPayRequest() {
		boolean success = true;
		try {
			WeShopPayActivity activity = this.activity;
			Context context = this.context;
			int payType = this.payType;
			long tid = this.tid;
			String tids = this.tids;

			// Values are appended without URL encoding, so the tids string goes into the query as
			// it stands, followed by the common parameters.
			String url = ServerConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderPay." + ServerConfig.pageExtension + "?TID=" + tid + "&TIDs=" + tids + "&PayType=" + payType + ServerConfig.getCommonParams(context);

			WeShopPayActivity.setPayResponse(activity, new PayResponse(HttpClient.request(context, url, 0, true, false)));
			// The response is stored before its status is checked, so the UI step can read it even
			// when the status reports failure.
			if (!WeShopPayActivity.getPayResponse(this.activity).status.success)
				success = false;
			return success;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after an exception from the request or the parsing, so any such failure
		// makes the result false.
		return false;
	}
}
