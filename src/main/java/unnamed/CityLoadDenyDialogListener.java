package unnamed;

import android.content.DialogInterface;

/** Closes the city picker's no-cities dialog. The task argument is not kept. */
final class CityLoadDenyDialogListener implements DialogInterface.OnClickListener {

	CityLoadDenyDialogListener(CityLoadTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
