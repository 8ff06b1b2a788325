/*
 * Loads the next page of orders when the order list is scrolled to its end.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopMyOrderView;

public final class MyOrderScrollListener implements ScrollEndListener
{
	private WeShopMyOrderView listView;
	
	public MyOrderScrollListener(WeShopMyOrderView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// The remembered first visible index makes repeated callbacks at the same scroll position
		// trigger at most once; it is recorded even when no load starts because pages ran out or a
		// load is running.
		if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) &&
				(firstVisibleItem != WeShopMyOrderView.getLastFirstVisible(listView)))
		{
			WeShopMyOrderView.setLastFirstVisible(listView, firstVisibleItem);
			if ((WeShopMyOrderView.getPage(listView) < WeShopMyOrderView.getPageCount(listView)) && (!WeShopMyOrderView.isLoading(listView)))
			{
				WeShopMyOrderView.nextPage(listView);
				WeShopMyOrderView.getFooterView(listView).setVisibility(View.VISIBLE);
				new Thread(WeShopMyOrderView.getLoadTask(listView)).start();
			}
		}
	}
}
