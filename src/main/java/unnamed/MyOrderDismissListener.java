/*
 * Dismisses the dialog whose button was pressed, for any button, and takes no other action.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.WeShopMyOrderView;

public final class MyOrderDismissListener implements DialogInterface.OnClickListener {

	public MyOrderDismissListener(final WeShopMyOrderView view) {

	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {

		dialog.dismiss();
	}
}
