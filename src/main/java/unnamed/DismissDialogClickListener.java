/*
 * Closes the dialog whose button was pressed, whichever button it was; the list view given to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.WeShopMessageHistroyListView;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener
{
	public DismissDialogClickListener(WeShopMessageHistroyListView listView) {}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
