package unnamed;

import android.content.DialogInterface;

/** Cancels the exit: the page stays. */
final class ExitCancelListener implements DialogInterface.OnClickListener {
	ExitCancelListener(HtmlTouchListener owner) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
