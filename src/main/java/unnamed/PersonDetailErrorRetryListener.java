package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener implements
		DialogInterface.OnClickListener {
	private PersonDetailErrorRunnable parent;

	PersonDetailErrorRetryListener(PersonDetailErrorRunnable parent) {
		this.parent = parent;
	}

	/**
	 * The loader thread starts before the progress dialog is shown, the reverse of the module page retry
	 * order.
	 */
	public final void onClick(DialogInterface dialog, int whichButton) {
		Thread thread = new Thread(PersonDetailPageView.getLoader(parent.outer.view));
		thread.start();
		PersonDetailPageView.getProgressDialog(parent.outer.view).show();
	}
}
