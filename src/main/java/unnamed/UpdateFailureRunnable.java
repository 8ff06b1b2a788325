package unnamed;

import cn.zhui.client3232335.OptionListActivity;

/** Shows why the server offers no update, e.g. that the app is the newest version. */
final class UpdateFailureRunnable implements Runnable {
	private final UpdateCheckRunnable parent;
	private final UpdateInfo update;

	UpdateFailureRunnable(UpdateCheckRunnable parent, UpdateInfo update) {
		this.parent = parent;
		this.update = update;
	}

	@Override
	public final void run() {
		OptionListActivity activity = parent.holder.owner.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		ActionLauncher.showDialog(activity, update.status.message, update.status);
	}
}
