/*
 * Closes the dialog whose button was pressed, whichever button it was; the list view given to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.WeShopMessageLastListView;

public final class MessageLastDismissClickListener implements DialogInterface.OnClickListener
{	
	public MessageLastDismissClickListener(WeShopMessageLastListView listView) {}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
