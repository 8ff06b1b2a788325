/*
 * Moves the activity's web view one page forward, reaching it through the setup task's host. With
 * no forward history, a click does nothing.
 */
package unnamed;

import android.view.View;

/** The toolbar's forward button. */
final class ForwardClickListener implements View.OnClickListener {
	private HtmlModeSetupTask setupTask;

	ForwardClickListener(HtmlModeSetupTask setupTask) {
		this.setupTask = setupTask;
	}

	@Override
	public void onClick(View view) {
		if (setupTask.host.activity.webView.canGoForward())
			setupTask.host.activity.webView.goForward();
	}
}
