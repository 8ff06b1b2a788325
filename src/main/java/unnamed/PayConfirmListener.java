package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Takes up the offer of the missing pay plug-in: opens its download address. */
public final class PayConfirmListener implements DialogInterface.OnClickListener {
	private PayTask2 task;

	public PayConfirmListener(PayTask2 task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		task.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ServerConfig.getPluginUrl(task.activity))));
	}
}
