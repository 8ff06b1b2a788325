package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3232335.R;

/** The toolbar's back button: goes back in the page's history, at the first page asks to exit. */
final class BackClickListener implements View.OnClickListener {
	final HtmlModeSetupTask setupTask;

	BackClickListener(HtmlModeSetupTask setupTask) {
		this.setupTask = setupTask;
	}

	@Override
	public void onClick(View view) {
		if (setupTask.host.activity.webView.canGoBack())
			setupTask.host.activity.webView.goBack();
		else
			new AlertDialog.Builder(setupTask.host.activity).setIcon(R.drawable.favorite)
					.setTitle(R.string.metopa_name)
					.setMessage(R.string.confirm_exit)
					.setPositiveButton(R.string.btn_sure, new ExitOnClickListener(this))
					.setNegativeButton(R.string.btn_cancle, null).show();
	}
}
