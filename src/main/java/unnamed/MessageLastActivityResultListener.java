/*
 * Reloads the latest-messages list from page 1 when an activity returns result code 60235, the
 * code MessageHistoryFinishListener sets; any other code is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3232335.view.WeShopMessageLastListView;

public final class MessageLastActivityResultListener implements ActivityResultListener
{
	private WeShopMessageLastListView listView;
	
	public MessageLastActivityResultListener(WeShopMessageLastListView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == 60235)
		{
			WeShopMessageLastListView.getItems(listView).clear();
			// Notifying right after clearing empties the shown list before the new load arrives.
			WeShopMessageLastListView.getAdapter(listView).notifyDataSetChanged();
			WeShopMessageLastListView.setPage(listView, 1);
			new Thread(WeShopMessageLastListView.getLoadTask(listView)).start();
		}
	}
}
