/*
 * A dialog button listener that dismisses whichever dialog was clicked; the constructor ignores
 * its view argument.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.WeShopOrderSubmitView;

public class DismissDialogListener5 implements DialogInterface.OnClickListener {

	public DismissDialogListener5(
			WeShopOrderSubmitView view) {
		
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
