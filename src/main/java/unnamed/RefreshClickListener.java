package unnamed;

import android.view.View;

/** The toolbar's refresh button reloads the page. */
final class RefreshClickListener implements View.OnClickListener {
	private HtmlModeSetupTask setupTask;

	RefreshClickListener(HtmlModeSetupTask setupTask) {
		this.setupTask = setupTask;
	}

	@Override
	public void onClick(View view) {
		setupTask.host.activity.webView.reload();
	}
}
