/*
 * Dialog button handler that only dismisses the dialog; the activity passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.WeShopPayActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	public DismissClickListener(WeShopPayActivity activity) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
