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
	 * The dialog is shown before the loader starts on a new thread, so it is already up while
	 * loading runs.
	 */
	public final void onClick(DialogInterface dialog, int whichButton) {
		ModulePageView.getLoadingDialog(parent.outer.view).show();
		Thread thread = new Thread(ModulePageView.getLoader(parent.outer.view));
		thread.start();
	}
}
