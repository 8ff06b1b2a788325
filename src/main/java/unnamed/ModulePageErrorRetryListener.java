package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.ModulePageView;

final class ModulePageErrorRetryListener implements
		DialogInterface.OnClickListener {
	private ModulePageErrorRunnable parent;

	ModulePageErrorRetryListener(ModulePageErrorRunnable parent) {
		this.parent = parent;
	}

	/**
	 * Dialog m is shown before runnable n starts on a new thread, so it is already up while
	 * loading runs.
	 */
	public final void onClick(DialogInterface dialog, int whichButton) {
		ModulePageView.m(parent.outer.view).show();
		Thread tb = new Thread(ModulePageView.n(parent.outer.view));
		tb.start();
	}
}
