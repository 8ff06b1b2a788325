/*
 * Confirms logout from the dialog: shows the option list's progress dialog, then runs
 * LogoutRunnable on a new thread so the network call stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.OptionListActivity;

final class LogoutDialogClickListener implements DialogInterface.OnClickListener {
	final LogoutHolder holder;
	
	LogoutDialogClickListener(LogoutHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getProgressDialog(this.holder.owner.activity).show();
		new Thread(new LogoutRunnable(this)).start();
	}
}
