/*
 * Handles the close button of the person detail error dialog. It reaches the page view through
 * parent.outer.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.PersonDetailPageView;

final class PersonDetailErrorCancelListener implements
		DialogInterface.OnClickListener {
	private PersonDetailErrorRunnable parent;

	PersonDetailErrorCancelListener(PersonDetailErrorRunnable parent) {
		this.parent = parent;
	}

	/**
	 * Close finishes the whole host activity, not only the dialog.
	 */
	public final void onClick(DialogInterface dialog, int whichButton) {
		PersonDetailPageView.getActivity(parent.outer.view).finish();
	}
}
