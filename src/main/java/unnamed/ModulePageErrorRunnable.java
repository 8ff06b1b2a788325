/*
 * Posted to the handler after a module page load throws. It shows the exception message with Retry
 * and Quit buttons.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.ModulePageView;

final class ModulePageErrorRunnable implements Runnable {
	/**
	 * The buttons reach the page view through this field.
	 */
	final ModulePageLoadRunnable outer;
	private Exception error;

	ModulePageErrorRunnable(ModulePageLoadRunnable outer, Exception error) {
		this.outer = outer;
		this.error = error;
	}

	public final void run() {
		new AlertDialog.Builder(ModulePageView.getActivity(outer.view))
				.setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.notice)
				.setMessage(error.getMessage())
				.setPositiveButton(R.string.retry,
						new ModulePageErrorRetryListener(this))
				.setNegativeButton(R.string.quit,
						new ModulePageErrorCancelListener(this))

				.show();
	}
}
