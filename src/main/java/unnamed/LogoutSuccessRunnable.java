/*
 * Completes a successful logout on the UI thread. It releases the application's state and returns
 * result code 10099 with isFromUserInfo to the caller. It then shows the success toast and closes
 * the option list.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3232335.MyApplication;
import cn.zhui.client3232335.OptionListActivity;

final class LogoutSuccessRunnable implements Runnable {
	private LogoutRunnable parent;
	
	LogoutSuccessRunnable(LogoutRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		MyApplication.instance.release();
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo", this.parent.holder.holder.owner.activity.isFromUserInfo);
		this.parent.holder.holder.owner.activity.setResult(10099, intent);
		Toast.makeText(this.parent.holder.holder.owner.activity,
				this.parent.holder.holder.owner.activity.getString(R.string.logout_success),
				Toast.LENGTH_SHORT).show();
		this.parent.holder.holder.owner.activity.finish();
		// finish only schedules the close, so dismissing the dialog after it still reaches the
		// dialog.
		OptionListActivity.getProgressDialog(this.parent.holder.holder.owner.activity).dismiss();
	}
}
