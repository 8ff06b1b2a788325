package cn.zhui.client3232335.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActionLauncher;
import unnamed.ActivityResultListener;
import unnamed.AddressDefaultClickListener;
import unnamed.AddressEditClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * One receiver address: its receiver, phone and address, set as the default or edited in the
 * address form. An edit that was saved closes it with the form's result.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
	private BaseActivity activity;
	private ReceiverInfo receiverInfo;
	private LoadingDialog loadingDialog;
	private final Handler handler = new Handler();

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_receiver_detail, this);
	}

	/** Shows info in activity. */
	public void init(final BaseActivity activity, ReceiverInfo info) {
		this.activity = activity;
		this.receiverInfo = info;
		loadingDialog = LoadingDialog.create(activity);
		activity.setTitleBar(activity.getString(R.string.receiver_detail_title), null);
		((TextView) findViewById(R.id.receiver_detail_name)).setText(info.name);
		((TextView) findViewById(R.id.receiver_detail_mobile)).setText(info.mobile);
		((TextView) findViewById(R.id.receiver_detail_address)).setText(info.fullAddress.length() > 0 ? info.fullAddress : info.address);
		findViewById(R.id.receiver_detail_default).setVisibility(info.isDefault ? GONE : VISIBLE);
		findViewById(R.id.receiver_detail_default).setOnClickListener(new AddressDefaultClickListener(this));
		findViewById(R.id.receiver_detail_edit).setOnClickListener(new AddressEditClickListener(this));
		activity.addActivityResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				if (requestCode == ActionLauncher.REQUEST_CODE && resultCode == 10001) {
					activity.setResult(10001, data);
					activity.finish();
				}
			}
		});
	}

	/** The screen that shows the view. */
	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	/** The address shown. */
	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
		return view.receiverInfo;
	}

	/** The dialog shown while the default is stored. */
	public static LoadingDialog getLoadingDialog(WeShopReceiverAddressDetailView view) {
		return view.loadingDialog;
	}

	/** The handler of the main thread. */
	public static Handler getUiHandler(WeShopReceiverAddressDetailView view) {
		return view.handler;
	}
}
