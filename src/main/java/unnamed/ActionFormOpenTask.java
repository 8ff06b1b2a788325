/*
 * Loads an action form off the UI thread, then shows it according to mode. The constructor shows a
 * loading dialog, doInBackground asks ApiClient for the form, and onPostExecute dismisses the
 * dialog. A missing form or a failed status is shown as a dialog; otherwise mode 0 or above opens
 * BaseActivity through ActionLauncher.start, and a negative mode embeds an ActionView in
 * container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.component.LayoutRelative;
import cn.zhui.client3232335.view.ActionView;

/**
 * Loads an action form in the background, its call's parameters followed by path, then opens it
 * in a BaseActivity (mode 0, or 1 for a result) or embeds it in the container (negative mode).
 */
public final class ActionFormOpenTask extends AsyncTask<Object, Object, ActionForm> {
	private Context context;
	private ActionItem action;
	private String path;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams params;
	private LoadingDialog progress;

	public ActionFormOpenTask(Context context, ActionItem action, String path, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams params) {
		this.context = context;
		this.action = action;
		this.path = path;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.params = params;
		// The dialog is shown as soon as the task is built, before execute; onPostExecute is where
		// it is dismissed.
		progress = LoadingDialog.create(context);
		progress.show();
	}

	@Override
	protected ActionForm doInBackground(Object... args) {
		try {
			// path is appended to actionParam with no separator, so "a=1" plus "&p=2" gives
			// "a=1&p=2"; any exception becomes null, which is reported as the general error.
			return ApiClient.getActionForm(context, action.apiPath, action.actionParam + path);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(ActionForm form) {
		progress.dismiss();
		if (form == null)
			ActionLauncher.showDialog((Activity) context, context.getString(R.string.general_error), null);
		else if (!form.status.success)
			ActionLauncher.showDialog((Activity) context, form.status.message, form.status);
		else if (mode >= 0) {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ActionForm", form);
			intent.putExtra("ActionItem", action);
			intent.putExtra("ZID", action.zid);
			intent.putExtra("ActionID", action.actionId);
			intent.putExtra("SourceID", action.sourceId);
			intent.putExtra("ActionParam", action.actionParam);
			intent.putExtra("InnerItem", innerItem);
			ActionLauncher.start(context, intent, mode);
		} else {
			// With a negative mode, context must be a BaseActivity and container must be non-null,
			// or the cast or addView throws.
			ActionView view = new ActionView(context);
			view.init((BaseActivity) context, action, form);
			container.addView(view, params);
		}
	}
}
