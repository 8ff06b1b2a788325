package unnamed;

import android.content.DialogInterface;

/** Closes the city picker's load failure dialog. The task argument is not kept. */
final class CityLoadFailDialogListener implements DialogInterface.OnClickListener {

	CityLoadFailDialogListener(CityLoadTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
