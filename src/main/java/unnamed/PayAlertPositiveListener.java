package unnamed;

import android.content.DialogInterface;

/** Takes up the offer of the missing pay plug-in: downloads it (UpdateClickListener). */
public final class PayAlertPositiveListener implements DialogInterface.OnClickListener {
	private PayTask3 task;

	public PayAlertPositiveListener(PayTask3 task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new UpdateClickListener(task.activity).onClick(dialog, which);
	}
}
