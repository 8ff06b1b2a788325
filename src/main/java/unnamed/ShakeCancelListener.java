package unnamed;

import android.content.DialogInterface;

/** Closes the dialog of a failed shake; the next shake tries again. */
final class ShakeCancelListener implements DialogInterface.OnClickListener {
	private final ShakeErrorRunnable owner;

	ShakeCancelListener(ShakeErrorRunnable owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
