/*
 * Starts loading the next page of latest messages when the list is scrolled to its end.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopMessageLastListView;

public final class MessageLastScrollListener implements ScrollEndListener
{
	private WeShopMessageLastListView listView;
	
	public MessageLastScrollListener(WeShopMessageLastListView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Fires only if the list overflows the screen, the last row is visible, pages remain and
		// no load is running; for example, first 15, visible 5 and total 20 give 15 + 5 = 20.
		if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) &&
				(WeShopMessageLastListView.getPage(listView) < WeShopMessageLastListView.getPageCount(listView)) &&
				(!WeShopMessageLastListView.isLoading(listView)))
		{
			WeShopMessageLastListView.nextPage(listView);
			WeShopMessageLastListView.getFooterView(listView).setVisibility(View.VISIBLE);
			new Thread(WeShopMessageLastListView.getLoadTask(listView)).start();
		}
	}
}
