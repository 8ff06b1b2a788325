/*
 * Shows a notice dialog on the content view's context once a load has failed. Retry starts the
 * view's loadContent runnable again on a new thread, and Close hands the dialog to a
 * NoOpDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client3232335.R;

/** Tells that a load failed, with Retry, which loads again, and Close. */
final class ContentLoadFailedRunnable implements Runnable {
	private ContentLoadRunnable loader;
	private Exception error;

	ContentLoadFailedRunnable(ContentLoadRunnable loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(loader.contentView.context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.notice)
				.setMessage(R.string.general_error)
				.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The reload gets its own thread, since dialog clicks arrive on the UI
						// thread.
						new Thread(loader.contentView.loadContent).start();
					}
				}).setNegativeButton(R.string.close, new NoOpDialogListener(loader.contentView.context)).show();
	}
}
