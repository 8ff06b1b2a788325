package cn.zhui.client3232335;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActivityMessageHandler;
import unnamed.DismissClickListener;
import unnamed.PayHelper;
import unnamed.PayItem;
import unnamed.PayItemAdapter;
import unnamed.PayResponse;
import unnamed.PayResult;
import unnamed.UpdateClickListener;

/**
 * Pays for a shop order: the pay types of its PayTypeList, each fetching the order's pay data for
 * transaction TID (or TIDs) and starting its channel. Type 5 needs the UMS pay plug-in, which the
 * screen offers to download when it is missing. A paid order ends the screen with ResultCode.
 */
public class WeShopPayActivity extends Activity {
	public ArrayList<PayItem> payItems = new ArrayList<PayItem>();
	/** Bytes of the plug-in downloaded so far, of totalSize, into downloadDir. */
	public int downloadedSize;
	public int totalSize;
	public String downloadDir;

	private long tid;
	private String tids;
	private int resultCode;
	private Handler handler;
	private ProgressDialog progressDialog;
	private ProgressDialog downloadDialog;
	private PayResponse payResponse;
	private boolean loggedIn;
	private boolean paying;
	/** Takes the pay service's answer to a payment of type 1. */
	private final Handler payHandler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message message) {
			dismissProgressDialog();
			// the answer's first field, as PayResultHandler reads it, and a signature that holds or is none
			String answer = (String) message.obj;
			showAnswer(answer.startsWith("resultStatus={9000}") && new PayResult(answer).verify(payResponse.verifyKey) != 1, answer);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paylist);
		((TextView) findViewById(R.id.paylist_title)).setText(R.string.weshop_pay_title);
		Intent intent = getIntent();
		// the order's link gives TID as a number, the buy-now as text
		Object given = intent.getExtras() != null ? intent.getExtras().get("TID") : null;
		tid = given != null ? Long.parseLong(given.toString()) : 0;
		tids = intent.hasExtra("TIDs") ? intent.getStringExtra("TIDs") : "";
		resultCode = intent.getIntExtra("ResultCode", RESULT_OK);
		String types = intent.getStringExtra("PayTypeList");
		for (String type : (types != null ? types : "").split(","))
			if (type.trim().length() > 0)
				payItems.add(new PayItem(this, getString(getResources().getIdentifier("pay_type_" + type.trim(), "string", getPackageName())),
						Integer.parseInt(type.trim())));
		((ListView) findViewById(R.id.paylist_list)).setAdapter(new PayItemAdapter(this, this));
		downloadDir = getExternalFilesDir(null).getPath();
		handler = new ActivityMessageHandler(this, getMainLooper());
	}

	/** The plug-in's answer to a payment of type 5: "0000…" when it is paid. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0) {
			String answer = data != null ? data.getStringExtra("result") : null;
			showAnswer(answer != null && answer.startsWith("0000"), answer != null ? answer : getString(R.string.alert_message_response_null));
		}
	}

	/** A paid order ends the screen with its result code; any other answer is shown. */
	private void showAnswer(boolean paid, String answer) {
		if (paid) {
			setResult(resultCode);
			finish();
		} else {
			new AlertDialog.Builder(this).setTitle(R.string.alert_title).setMessage(answer)
					.setPositiveButton(R.string.cmDlgOk, new DismissClickListener(this)).show();
		}
	}

	/** Offers to download the missing UMS pay plug-in. */
	public void showLogin() {
		new AlertDialog.Builder(this).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.alert_title).setMessage(R.string.plugin_missing)
				.setPositiveButton(R.string.cmDlgOk, new UpdateClickListener(this))
				.setNegativeButton(R.string.cmDlgCancel, new DismissClickListener(this)).show();
	}

	public void dismissProgressDialog() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	public static ProgressDialog getDownloadDialog(WeShopPayActivity activity) {
		return activity.downloadDialog;
	}

	public static void setDownloadDialog(WeShopPayActivity activity, ProgressDialog dialog) {
		activity.downloadDialog = dialog;
	}

	/** Asks to install the package at path. */
	public static void installApk(WeShopPayActivity activity, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	/** Tells the download's handler (ActivityMessageHandler) of step what: 0 start, 1 progress, 2 done. */
	public static void sendDownloadMessage(WeShopPayActivity activity, int what) {
		activity.handler.sendEmptyMessage(what);
	}

	/** Tells the download's handler that the download failed with error. */
	public static void sendDownloadError(WeShopPayActivity activity, String error) {
		Message message = activity.handler.obtainMessage(-1);
		message.getData().putString("error", error);
		activity.handler.sendMessage(message);
	}

	/** The transactions that the payment is for, as the order cart named them. */
	public static String getTids(WeShopPayActivity activity) {
		return activity.tids;
	}

	/** The transaction that the payment is for. */
	public static long getTid(WeShopPayActivity activity) {
		return activity.tid;
	}

	public static void setProgressDialog(WeShopPayActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	/** Whether the UMS pay plug-in is there to pay with (login). */
	public static void setLoggedIn(WeShopPayActivity activity, boolean loggedIn) {
		activity.loggedIn = loggedIn;
	}

	public static boolean isLoggedIn(WeShopPayActivity activity) {
		return activity.loggedIn;
	}

	/**
	 * Looks for the UMS pay plug-in that a payment of type 5 logs in to: whether it is installed.
	 * The look-up does not wait, so message, the text for a wait, is not shown.
	 */
	public static boolean login(WeShopPayActivity activity, Context context, String message) {
		return PayHelper.isPluginInstalled(context);
	}

	/** The order's pay data for the pay type picked last. */
	public static PayResponse getPayResponse(WeShopPayActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(WeShopPayActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	/** The handler that the pay service answers a payment of type 1 to (the callers' name). */
	public static Handler getOrderInfo(WeShopPayActivity activity) {
		return activity.payHandler;
	}

	/** A payment left the app for the web (types 3 and 4). */
	public static void setPaying(WeShopPayActivity activity, boolean paying) {
		activity.paying = paying;
	}
}
