/*
 * Ends a failed update check. It closes the progress dialog, logs the exception's text under the
 * UpdateCheck tag, and leaves the options screen open beneath the error dialog.
 */
package unnamed;

import cn.zhui.client3232335.OptionListActivity;

/** The update check failed: shows the general error. */
final class UpdateErrorRunnable implements Runnable {
	private final UpdateCheckRunnable parent;
	private final Exception error;

	UpdateErrorRunnable(UpdateCheckRunnable parent, Exception error) {
		this.parent = parent;
		this.error = error;
	}

	@Override
	public final void run() {
		OptionListActivity activity = parent.holder.owner.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		// String.valueOf logs a null error as "null" instead of throwing.
		ApiClient.logDebug("UpdateCheck", String.valueOf(error));
		ActionLauncher.showDialog(activity, activity.getString(R.string.general_error), null);
	}
}
