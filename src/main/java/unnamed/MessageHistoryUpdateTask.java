/*
 * Merges a freshly loaded history page into the view's shared item list and refreshes the list.
 * Messages are put at the front, a load-more placeholder is added again at the top while pages
 * remain, and times less than 20 minutes from the previous message are blanked. Page 1 creates the
 * adapter and scrolls to the bottom; later pages reuse the adapter and keep the position near the
 * new block. The loading flag and the paging values are updated last.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class MessageHistoryUpdateTask implements Runnable
{
	private WeShopMessageHistroyListView listView;
	
	public MessageHistoryUpdateTask(WeShopMessageHistroyListView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void run()
	{
		// The old load-more placeholder is dropped first, so it comes back only when more pages
		// exist.
		if ((WeShopMessageHistroyListView.getItems(listView).size() > 0) && (WeShopMessageHistroyListView.getItems(listView).get(0).messageId == 0L)) 
		{
			WeShopMessageHistroyListView.getItems(listView).remove(0);
		}
		if (WeShopMessageHistroyListView.getResult(listView).messages.size() > 0)
		{
			// On the first page both time marks start at the first message's time, so that message
			// is compared with itself, gives 0 minutes and has its time blanked.
			if (WeShopMessageHistroyListView.getPage(listView) == 1)
			{
				WeShopMessageHistroyListView.setLastTime(listView, WeShopMessageHistroyListView
						.getResult(listView).messages.get(0).time);
				WeShopMessageHistroyListView.setFirstTime(listView, WeShopMessageHistroyListView.getResult(listView).messages
						.get(0).time);
			}
			for (int i = 0; i < WeShopMessageHistroyListView.getResult(listView).messages.size(); i++)
			{
				MessageHistoryItem item = WeShopMessageHistroyListView.getResult(listView).messages.get(i);
				try
				{
					// Worked example: a last time of 12:40 and an item at 12:25 give 15 minutes,
					// so the item's time is cleared; the next item, at 12:00, is then compared
					// with 12:25, gives 25 and keeps its time. On a ParseException neither the
					// item's time nor the last time changes.
					long elapsedMinutes = (WeShopMessageHistroyListView.getDateFormat(listView).parse(WeShopMessageHistroyListView.getLastTime(listView))
							.getTime() - WeShopMessageHistroyListView.getDateFormat(listView).parse(item.time).getTime()) / 1000L / 60L;
					WeShopMessageHistroyListView.setLastTime(listView, item.time);
					if (elapsedMinutes < 20L) {
						item.time = "";
					}
				}
				catch (ParseException e)
				{
					e.printStackTrace();
				}
				// Each message is inserted at index 0, so the page ends up reversed: a result of
				// [A, B, C] puts C, B, A in front of the older items.
				WeShopMessageHistroyListView.getItems(listView).add(0,
						WeShopMessageHistroyListView.getResult(listView).messages.get(i));
			}
			if (WeShopMessageHistroyListView.getResult(listView).paging.pageCount > WeShopMessageHistroyListView
					.getPage(listView))
			{
				WeShopMessageHistroyListView.getItems(listView).add(0, new MessageHistoryItem());
			}
			if (WeShopMessageHistroyListView.getPage(listView) > 1)
			{
				listView.adapter = ((MessageHistoryAdapter) WeShopMessageHistroyListView.getListView(listView).getAdapter());
				listView.adapter.items = WeShopMessageHistroyListView.getItems(listView);
				listView.adapter.notifyDataSetChanged();
				// Selecting the index equal to the number of new messages leaves the view at the
				// boundary of the prepended block instead of jumping to the top.
				WeShopMessageHistroyListView.getListView(listView).setSelection(WeShopMessageHistroyListView.getResult(listView).messages.size());
			}
			else
			{
				listView.adapter = new MessageHistoryAdapter(listView,
						WeShopMessageHistroyListView.getActivity(listView), WeShopMessageHistroyListView.getItems(listView));
				WeShopMessageHistroyListView.getListView(listView).setAdapter(listView.adapter);
				WeShopMessageHistroyListView.getListView(listView).setSelection(listView.adapter.getCount());
			}
		}
		WeShopMessageHistroyListView.setLoading(listView, false);
		WeShopMessageHistroyListView.setPageCount(listView, WeShopMessageHistroyListView.getResult(listView).paging.pageCount);
		WeShopMessageHistroyListView.setPageIndex(listView, WeShopMessageHistroyListView.getResult(listView).paging.pageIndex);
	}
}
