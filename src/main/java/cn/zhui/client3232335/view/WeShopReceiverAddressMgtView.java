/*
 * Lists the user's receiver addresses and opens the address form to add one. init wires the add
 * button and a result listener, then calls load. load fetches the list on a worker thread and
 * posts the outcome to the main-thread handler. The adapter gets this view rather than the list,
 * so the list is stored in receiverList, which getReceiverList exposes.
 */
package cn.zhui.client3232335.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAdapter;
import unnamed.ReceiverList;

/**
 * The user's receiver addresses: each can be chosen (result 10002) or opened for editing; a new
 * one is added through the address form. The list is loaded again when a screen it opened saved.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	private BaseActivity activity;
	private ReceiverList receiverList;
	private ReceiverAddressAdapter adapter;
	private LoadingDialog progressDialog;
	private final Handler handler = new Handler();
	private final ListView listView;

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_receiver_mgt, this);
		listView = (ListView) findViewById(R.id.receivers_list);
	}

	/** Shows the user's addresses in activity. */
	public void init(final BaseActivity activity) {
		this.activity = activity;
		progressDialog = LoadingDialog.create(activity);
		activity.setTitleBar(activity.getString(R.string.receiver_mgt_title), null);
		findViewById(R.id.receivers_add).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The new-address form starts with IsModify false and the RECEIVER_ADD action
				// type.
				Intent intent = new Intent(activity, BaseActivity.class);
				intent.putExtra("IsModify", false);
				ActionItem actionItem = new ActionItem();
				actionItem.actionType = ActionLauncher.RECEIVER_ADD;
				intent.putExtra("ActionItem", actionItem);
				ActionLauncher.start(activity, intent, 1);
			}
		});
		// A result of 10001 or 10003 on the launcher's request code reloads the list; any other
		// result leaves it as shown.
		activity.addActivityResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				if (requestCode == ActionLauncher.REQUEST_CODE && (resultCode == 10001 || resultCode == 10003))
					load();
			}
		});
		load();
	}

	/** Fetches the addresses on a new thread and shows them, or the server's message. */
	private void load() {
		progressDialog.show();
		new Thread(new Runnable() {
			public void run() {
				try {
					final ReceiverList list = ApiClient.getReceiverList(activity);
					handler.post(new Runnable() {
						public void run() {
							// A failed status shows the server's message and returns, so the list
							// and adapter keep the last good data.
							if (!list.status.success) {
								ActionLauncher.showDialog(activity, list.status.message, list.status);
								return;
							}
							// Assigned before the adapter is made or notified, because the adapter
							// is handed this view rather than the list.
							receiverList = list;
							// The first successful load creates and attaches the adapter; later
							// loads only notify it.
							if (adapter == null) {
								adapter = new ReceiverAddressAdapter(WeShopReceiverAddressMgtView.this, activity);
								listView.setAdapter(adapter);
							} else
								adapter.notifyDataSetChanged();
							findViewById(R.id.receivers_empty).setVisibility(list.items.isEmpty() ? VISIBLE : GONE);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					// Any exception, such as a network failure, shows the general error string
					// instead of a server message.
					handler.post(new Runnable() {
						public void run() {
							ActionLauncher.showDialog(activity, activity.getString(R.string.general_error), null);
						}
					});
				}
				// Runs on the worker thread after either outcome has been posted.
				progressDialog.dismiss();
			}
		}).start();
	}

	/** The dialog shown while a row's choice is handled. */
	public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}

	/** The addresses shown. */
	public static ReceiverList getReceiverList(WeShopReceiverAddressMgtView view) {
		return view.receiverList;
	}
}
