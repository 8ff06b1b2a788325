/*
 * Starts a payment for the clicked option by running PayTask3 with the activity's order ids and
 * the option's pay type. Type 1 runs only when the network check passes and shows no progress
 * dialog. Types 2 to 4 first show a progress dialog and store it on the activity. Type 5 first
 * tries a login, then either proceeds like type 2 or shows the login screen. Other types do
 * nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.WeShopPayActivity;

final class PayItemClickListener implements View.OnClickListener {
	private PayItemAdapter adapter;
	private int position;

	PayItemClickListener(PayItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		// The item is read from the adapter's list at click time by the stored position, so the
		// list must still hold an item there.
		switch (((PayItem) this.adapter.items.get(this.position)).payType) {
		case 1:
			// When the check fails, no task starts.
			if (new NetworkChecker(adapter.activity).isConnected()) {
				new PayTask3(adapter.activity, WeShopPayActivity.getTids(adapter.activity),
						WeShopPayActivity.getTid(adapter.activity), this.adapter.context,
						((PayItem) this.adapter.items.get(this.position)).payType).execute();
			}
			break;

		case 2:
			// The progress dialog is stored on the activity before the task runs, so that the
			// task's UI step can dismiss it through the activity.
			WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(
					adapter.activity, "", this.adapter.activity.getString(R.string.lbDlgProgressMessage)));
			new PayTask3(adapter.activity, WeShopPayActivity.getTids(adapter.activity),
					WeShopPayActivity.getTid(adapter.activity), this.adapter.context,
					((PayItem) this.adapter.items.get(this.position)).payType).execute();
			break;
		
		case 3:
			// Types 3 and 4 show the second progress message string; types 2 and 5 show the first.
			WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(
					adapter.activity, "", this.adapter.activity.getString(R.string.lbDlgProgressMessage2)));
			new PayTask3(adapter.activity, WeShopPayActivity.getTids(adapter.activity),
					WeShopPayActivity.getTid(adapter.activity), this.adapter.context,
					((PayItem) this.adapter.items.get(this.position)).payType).execute();
			break;
			
		case 4:
			WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(
					adapter.activity, "", this.adapter.activity.getString(R.string.lbDlgProgressMessage2)));
			new PayTask3(adapter.activity, WeShopPayActivity.getTids(this.adapter.activity),
					WeShopPayActivity.getTid(adapter.activity), this.adapter.context,
					((PayItem) this.adapter.items.get(this.position)).payType).execute();
			break;

		case 5:
			// The login result is stored on the activity and read back at once to choose between
			// paying and the login screen.
			WeShopPayActivity.setLoggedIn(adapter.activity, 
					WeShopPayActivity.login(this.adapter.activity, this.adapter.activity,
					this.adapter.activity.getString(R.string.lbLoginLoginning)));
			if(WeShopPayActivity.isLoggedIn(this.adapter.activity)){
				WeShopPayActivity.setProgressDialog(this.adapter.activity,
						ProgressDialog.show(
								this.adapter.activity, "", this.adapter.activity.getString(R.string.lbDlgProgressMessage)));
				new PayTask3(this.adapter.activity,
						WeShopPayActivity.getTids(adapter.activity),
						WeShopPayActivity.getTid(adapter.activity),
						this.adapter.context, 
						((PayItem)this.adapter.items.get(this.position)).payType).execute();
			}else{
			// After a failed login, no task runs and no progress dialog has been shown.
			adapter.activity.showLogin();
			}
			
			break;

		default:
			break;
		}
	}
}
