/*
 * Posted to the handler after a person detail load throws. It shows the exception message with
 * Retry and Close buttons.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.PersonDetailPageView;

final class PersonDetailErrorRunnable implements Runnable {
	final PersonDetailLoadRunnable outer;
	private Exception error;

	PersonDetailErrorRunnable(PersonDetailLoadRunnable outer, Exception error) {
		this.outer = outer;
		this.error = error;
	}

	public final void run() {
		try {
			new AlertDialog.Builder(PersonDetailPageView.getActivity(outer.view))
					.setIcon(R.drawable.alert_dialog_icon)
					.setTitle(R.string.notice)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.retry,
							new PersonDetailErrorRetryListener(this))
					.setNegativeButton(R.string.close,
							new PersonDetailErrorCancelListener(this))
		
					.show();
		} catch (Exception ex) {
			// If building or showing the dialog throws, the error is only printed and no dialog
			// appears.
			ex.printStackTrace();
		}
	}
}
