/*
 * Runs on the option list's handler after a refused or failed logout. It shows the logout-failure
 * toast and dismisses the progress dialog that LogoutDialogClickListener opened.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3232335.OptionListActivity;

final class LogoutFailureRunnable implements Runnable {
	private LogoutRunnable parent;
	
	LogoutFailureRunnable(LogoutRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		Toast.makeText(this.parent.holder.holder.owner.activity,
				this.parent.holder.holder.owner.activity.getString(R.string.logout_failure),
				Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(this.parent.holder.holder.owner.activity).dismiss();
	}
}
