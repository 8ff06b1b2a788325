package cn.zhui.client3232335;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayListAdapter;
import unnamed.PayListItem;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

/**
 * The pay channels that its action offers (its PayTypes); a pick fetches the pay data of the
 * channel and starts it. The screen ends with the action's UIControl as its result code.
 */
public class PaylistActivity extends Activity {
	public ActionItem actionItem;
	public ArrayList<PayListItem> payItems = new ArrayList<PayListItem>();

	private final Handler handler = new PayResultHandler(this);
	private ProgressDialog progressDialog;
	private PayResponse payResponse;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paylist);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		((TextView) findViewById(R.id.paylist_title)).setText(actionItem.title);
		for (String type : actionItem.payTypes.split(","))
			if (type.trim().length() > 0)
				payItems.add(new PayListItem(this, getString(getResources().getIdentifier("pay_type_" + type.trim(), "string", getPackageName())),
						Integer.parseInt(type.trim())));
		((ListView) findViewById(R.id.paylist_list)).setAdapter(new PayListAdapter(this, this));
	}

	/** Closes the progress dialog, if one shows. */
	public void hideLoading() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	/** The pay data of the channel picked last. */
	public static PayResponse getPayResponse(PaylistActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(PaylistActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	/** The handler that the pay service's answer goes to (PayResultHandler). */
	public static Handler getHandler(PaylistActivity activity) {
		return activity.handler;
	}
}
