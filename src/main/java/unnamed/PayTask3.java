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

	protected final Object doInBackground(Object[] arrayOfObject) {
		return doPayRequest();
	}

	protected final void onPostExecute(Object paramObject) {
		Boolean paramBoolean = (Boolean) paramObject;
		ActionItem action;

		if (paramBoolean) {
			try {
				action = new ActionItem();
				switch (payType) {
				case 1:
					if (new PayChecker().startPay(WeShopPayActivity.getPayResponse(activity).orderInfo, WeShopPayActivity.getOrderInfo(activity), 1, activity)) {
						this.activity.dismissProgressDialog();

						WeShopPayActivity.setProgressDialog(this.activity, ApiClient.showProgress(this.activity, null,
								this.activity.getString(R.string.lbDlgProgressMessage), false));
					}
					break;

				case 2:
					this.activity.dismissProgressDialog();
					int result = PayHelper.startPayment(activity, null, null, WeShopPayActivity.getPayResponse(activity).orderInfo, "00");
					if (result != 0) {
						AlertDialog localAlertDialog = new AlertDialog.Builder(
								this.activity)
								.setIcon(R.drawable.ic_dialog_alert)
								.setTitle(R.string.alert_title)
								.setMessage(R.string.function_not_support_alert)
								.setPositiveButton(R.string.cmDlgOk,
										new PayAlertPositiveListener(this))
								.setNegativeButton(R.string.cmDlgCancel,
										new PayAlertNegativeListener(this)).create();
						localAlertDialog.show();
					}
					break;

				case 3:
					this.activity.dismissProgressDialog();
					action.actionType = 10;
					action.actionParam = WeShopPayActivity.getPayResponse(activity).orderInfo;
					WeShopPayActivity.setPaying(this.activity, true);
					ActionLauncher.launch(this.context, action, null);
					break;

				case 4:
					this.activity.dismissProgressDialog();
					action.actionType = 10;
					action.actionParam = WeShopPayActivity.getPayResponse(activity).orderInfo;
					WeShopPayActivity.setPaying(this.activity, true);
					ActionLauncher.launch(this.context, action, null);
					break;

				case 5:
					this.activity.dismissProgressDialog();
					if (WeShopPayActivity.getPayResponse(activity).orderInfo != null) {
						String str = WeShopPayActivity.getPayResponse(activity).orderInfo;
						String[] arrayOfString = str.split("\\|");
						// the third field must be present to start the payment plugin
						if ((arrayOfString[2].equals("")) || (arrayOfString[2] == null)) {
							String tips = this.activity.getResources().getString(R.string.lbDlgTips);
							Toast.makeText(this.activity, tips, 1).show();
							break;
						}

						Intent i = new Intent(this.activity,
								Initialize.class);
						i.putExtra("xml", WeShopPayActivity.getPayResponse(activity).orderInfo);
						i.putExtra("istest", "0");
						this.activity.startActivityForResult(i, 0);
					} else {
						String tips = this.activity.getResources().getString(R.string.alert_message_response_null);
						Toast.makeText(this.activity, tips, 1).show();
					}
					break;

				default:
					break;
				}

			} catch (Exception localException) {
				Toast.makeText(this.activity, R.string.msg_generic_confirm_fail, 0).show();
			}

		} else {
			// Pay data that could not be had ends the progress and says so.
			this.activity.dismissProgressDialog();
			Toast.makeText(this.activity, R.string.remote_call_failed, 0).show();
		}

		super.onPostExecute(paramBoolean);
	}

	private Context context;
	private long tid;
	private String tids;
	private int payType;

	public PayTask3(WeShopPayActivity a, String paramString, long paramLong, Context paramContext, int paramInt) {
		this.activity = a;
		this.tid = paramLong;
		this.tids = paramString;
		this.context = paramContext;
		this.payType = paramInt;
	}

	private Boolean doPayRequest() {
		boolean flag = true;
		try {
			WeShopPayActivity localWeShopPayActivity = this.activity;
			Context paramContext = this.context;
			int paramInt = this.payType;
			long paramLong = this.tid;
			String paramString = this.tids;

			String str = ServerConfig.getBaseUrl(paramContext, "") + "/weshop/order/WsOrderPay." + ServerConfig.pageExtension + "?TID=" + paramLong + "&TIDs=" + paramString + "&PayType=" + paramInt + ServerConfig.getCommonParams(paramContext);

			PayResponse localPayResponse = new PayResponse(HttpClient.request(paramContext, str, 0, true, false));
			WeShopPayActivity.setPayResponse(localWeShopPayActivity, localPayResponse);
			if (!WeShopPayActivity.getPayResponse(this.activity).status.success)
				flag = false;
			return flag;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
