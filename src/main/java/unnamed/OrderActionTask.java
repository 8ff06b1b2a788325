package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client3232335.R;

/**
 * Carries out an order action on the server: its parameters, then path, name the order and what
 * to do, and the order's state changes. On success the screen's result becomes 60235, so that
 * the screen that opened it reloads its orders.
 */
public final class OrderActionTask extends AsyncTask<Object, Object, ActionPage> {
	private final Context context;
	private final ActionItem action;
	private final String path;
	private final LoadingDialog loadingDialog;

	public OrderActionTask(Context context, ActionItem action, String path) {
		this.context = context;
		this.action = action;
		this.path = path;
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	@Override
	protected ActionPage doInBackground(Object... params) {
		try {
			return ApiClient.postOrderAction(context, action.actionParam + "&" + path);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(ActionPage status) {
		loadingDialog.dismiss();
		if (status == null) {
			ActionLauncher.showDialog((Activity) context, context.getString(R.string.general_error), null);
			return;
		}
		if (status.success)
			((Activity) context).setResult(60235);
		ActionLauncher.showDialog((Activity) context, status.message, status);
	}
}
