package cn.zhui.client3232335.view;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import cn.zhui.client3232335.BaseActivity;
import unnamed.ActivityResultListener;
import unnamed.BackToMainClickListener;
import unnamed.FilterZeroClickListener;
import unnamed.FinishActionListener;
import unnamed.FinishResultListener;
import unnamed.R;
import unnamed.ResultCallback;
import unnamed.SendToUserClickListener;

/** The screen after an order is made: back to the start, the order list, or the seller's page. */
public class WeShopFinishView extends LinearLayout {
	private BaseActivity activity;

	public WeShopFinishView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_finish, this);
	}

	/** Wires the buttons for the order that intent tells of (buyok, toUID). */
	public void load(BaseActivity activity, Intent intent) {
		this.activity = activity;
		long userId = 0;
		try {
			userId = Long.parseLong(intent.getStringExtra("toUID"));
		} catch (Exception e) {
		}
		findViewById(R.id.finish_back_main).setOnClickListener(new BackToMainClickListener(this));
		findViewById(R.id.finish_my_orders).setOnClickListener(new FilterZeroClickListener(this));
		findViewById(R.id.finish_send_to_user).setOnClickListener(new SendToUserClickListener(this, userId));
		// The order went through: the opener hears so at once, and again when a screen opened
		// from here ends with the order in state 4 (to be paid).
		if (intent.getBooleanExtra("buyok", false))
			new FinishActionListener(this).onFinish();
		final ResultCallback resultCallback = new FinishResultListener(this);
		activity.addActivityResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				if (data != null && data.hasExtra("State"))
					resultCallback.onResult(data.getIntExtra("State", 0));
			}
		});
	}

	/** The activity the view is shown in. */
	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
