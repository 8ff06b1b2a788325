/*
 * A view click listener that dismisses the dialog given at construction; the view argument is not
 * kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3232335.view.WeShopOrderSubmitView;

public class DialogDismissClickListener implements View.OnClickListener {

	private Dialog mDialog;

	public DialogDismissClickListener(WeShopOrderSubmitView view, Dialog dialog)
	{
		mDialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		mDialog.dismiss();
	}

}
