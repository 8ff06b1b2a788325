/*
 * Fetches a source's entry from ApiClient in the background behind a loading dialog. It then
 * launches the entry's first action, or shows a dialog when the call fails.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;

import cn.zhui.client3232335.R;

/** Loads the entry that the server offers for a source, then opens its first action. */
public final class ActivityLoadTask extends AsyncTask {
	private Activity activity;
	private String sourceId;
	private LoadingDialog dialog;

	public ActivityLoadTask(Activity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
		dialog = LoadingDialog.create(activity);
		dialog.show();
	}

	@Override
	protected Object doInBackground(Object[] args) {
		try {
			return ApiClient.getSourceEntry(activity, sourceId);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		dialog.dismiss();
		// A successful entry with no actions is not launched: its message and its status are shown
		// as a dialog instead.
		ActionPage entry = (ActionPage) result;
		if (entry == null)
			ActionLauncher.showDialog(activity, activity.getString(R.string.general_error), null);
		else if (!entry.success || entry.actions.isEmpty())
			ActionLauncher.showDialog(activity, entry.message, entry);
		else
			ActionLauncher.launch(activity, entry.actions.get(0), null);
	}
}
