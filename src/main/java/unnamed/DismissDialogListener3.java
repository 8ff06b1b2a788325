/*
 * Dialog button listener that only closes the dialog; the detail view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.WeShopDetailPageView;

public final class DismissDialogListener3 implements DialogInterface.OnClickListener {
	public DismissDialogListener3(WeShopDetailPageView view) {
		
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
