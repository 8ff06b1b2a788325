/*
 * Appends a loaded page of latest messages to the view's item list and shows it. The footer is
 * hidden first, even when the page is empty and nothing else changes. Page 1 builds a new adapter
 * over the shared list, while later pages only notify the existing one.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopMessageLastListView;

public final class MessageLastUpdateTask implements Runnable
{
	private WeShopMessageLastListView listView;
	
	public MessageLastUpdateTask(WeShopMessageLastListView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void run()
	{
		WeShopMessageLastListView.getFooterView(listView).setVisibility(View.GONE);
		if (WeShopMessageLastListView.getResult(listView).items.size() <= 0) {
			return;
		}
		for (MessageLastItem item : WeShopMessageLastListView.getResult(listView).items)
		{
			WeShopMessageLastListView.getItems(listView).add(item);
		}
		if (WeShopMessageLastListView.getPage(listView) > 1)
		{
			WeShopMessageLastListView.getAdapter(listView).notifyDataSetChanged();
		}
		else
		{
			WeShopMessageLastListView.setAdapter(listView, new MessageLastAdapter(listView, WeShopMessageLastListView.getActivity(listView), 
					WeShopMessageLastListView.getListConfig(listView), WeShopMessageLastListView.getItems(listView)));
			WeShopMessageLastListView.getListView(listView).setAdapter(WeShopMessageLastListView.getAdapter(listView));
		}
	}
}
