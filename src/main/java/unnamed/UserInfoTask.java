/*
 * Fetches the user's info in the background, with a loading dialog shown from construction until
 * the result is handled. On success, mode 0 starts BaseActivity with the info and the action's
 * fields as extras, and mode 1 starts it for a result. A negative mode adds a WeShopUserInfoView
 * to the given container instead. A missing result or failed status shows a dialog through
 * ActionLauncher.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.component.LayoutRelative;
import cn.zhui.client3232335.view.WeShopUserInfoView;

public final class UserInfoTask extends AsyncTask
{
	private Intent intent;
	private UserInfoResult userInfo;
	private Context context;
	private ActionItem actionItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private String plusParams;
	private LoadingDialog progressDialog;
	/**
	 * Negative values embed a view; 0 and 1 select how the activity is started, and other
	 * non-negative values only build the intent.
	 */
	private int mode;
	private InnerItem innerItem;

	@Override
	protected final Object doInBackground(Object[] params)
	{
		// Runs off the UI thread; yields null if the fetch threw.
		return loadUserInfo();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		final UserInfoResult loaded = (UserInfoResult) result;
		if (loaded != null) {
			if (loaded.status.success) {
				if (mode >= 0) {
					this.intent = new Intent(context, BaseActivity.class);
					this.intent.putExtra("UserInfo", this.userInfo);
					this.intent.putExtra("PlusParams", this.plusParams);

					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem",this.innerItem);

					// Unless the action asks for a new task, FLAG_ACTIVITY_NO_HISTORY keeps the
					// started activity out of the back stack once the user leaves it. setFlags
					// replaces any flags set before.
					if (!this.actionItem.newTask) {
						this.intent
								.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					// Mode 1 casts the context to Activity, and the result returns under
					// ActionLauncher.REQUEST_CODE.
					if (mode == 0) {
						// 非有返回值的操作，生命周期调用
						this.context.startActivity(this.intent);
					} else if (mode == 1) {
						// 有返回值的操作，生命周期调用
						((Activity) this.context).startActivityForResult(
								this.intent, ActionLauncher.REQUEST_CODE);
					}
				} else {
					// This branch needs the context to be a BaseActivity and a non-null container.
					WeShopUserInfoView view = new WeShopUserInfoView(context);
					view.setLayoutParams(layoutParams);
					view.bind(((BaseActivity) context), userInfo, plusParams);
					this.container.addView(view);
				}

			} else {
				ActionLauncher.showDialog(((Activity) this.context), loaded.status.message,
						loaded.status);
			}
		} else {
			// A null result means the fetch threw, so only the general error message can be shown.
			ActionLauncher.showDialog(((Activity) this.context), this.context
					.getString(R.string.general_error), null);
		}

		// The loading dialog is dismissed after every branch, success or failure.
		this.progressDialog.dismiss();
		super.onPostExecute(loaded);
	}

	public UserInfoTask(Context context, ActionItem actionItem,
			String plusParams, int mode, InnerItem innerItem,
			LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem=innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.plusParams = plusParams;
		this.progressDialog = LoadingDialog
				.create(this.context);
		// The dialog is shown in the constructor, so the task has to be created on the UI thread.
		this.progressDialog.show();
	}

	private UserInfoResult loadUserInfo()
	{
		// Exceptions are printed and not rethrown, leaving userInfo null so onPostExecute takes
		// the general error path.
		try {
			this.userInfo = ApiClient.getUserInfo(this.context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.userInfo;
	}
}
