/*
 * Dialog button handler that only dismisses the dialog; the comment list view passed in is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.WeShopCommentListView;

public final class DialogDismissListener3 implements DialogInterface.OnClickListener {
	public DialogDismissListener3(WeShopCommentListView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
