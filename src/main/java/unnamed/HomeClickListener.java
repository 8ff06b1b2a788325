package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3232335.HtmlModeActivity;
import cn.zhui.client3232335.R;

/**
 * The floating back button's click: loads the home page; with nothing to go back to, asks to exit.
 * A click that ends a drag of the button does nothing.
 */
final class HomeClickListener implements View.OnClickListener {
	final HtmlModeSetupTask setupTask;

	HomeClickListener(HtmlModeSetupTask setupTask) {
		this.setupTask = setupTask;
	}

	@Override
	public void onClick(View view) {
		HtmlModeActivity activity = setupTask.host.activity;
		if (HtmlModeActivity.isMoved(activity))
			return;
		if (activity.webView.canGoBack())
			activity.webView.loadUrl(activity.pageSettings.homeUrl);
		else
			new AlertDialog.Builder(activity).setIcon(R.drawable.favorite)
					.setTitle(R.string.metopa_name)
					.setMessage(R.string.confirm_exit)
					.setPositiveButton(R.string.btn_sure, new ExitOnClickListenerB(this))
					.setNegativeButton(R.string.btn_cancle, null).show();
	}
}
