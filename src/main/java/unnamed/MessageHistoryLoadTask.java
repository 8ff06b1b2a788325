/*
 * Fetches one page of chat history for the view's chat target, ten messages per page, and is run
 * on a new thread by MessageHistoryRefreshClickListener. The result is stored on the view. An
 * unsuccessful status or an exception is reported through a runnable posted to the view's handler,
 * while success goes to handleLoaded.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopMessageHistroyListView;

public final class MessageHistoryLoadTask implements Runnable
{
	final WeShopMessageHistroyListView listView;
	
	public MessageHistoryLoadTask(WeShopMessageHistroyListView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void run()
	{
		WeShopMessageHistroyListView.setLoading(listView, true);
		try
		{
			WeShopMessageHistroyListView.setResult(listView, ApiClient.getMessageHistory(WeShopMessageHistroyListView.getActivity(listView),
					WeShopMessageHistroyListView.getChatTarget(listView).targetId, 10, WeShopMessageHistroyListView.getPage(listView)));
			if (!WeShopMessageHistroyListView.getResult(listView).status.success)
			{
				WeShopMessageHistroyListView.getHandler(listView).post(new MessageHistoryLoadSuccessRunnable(this));
			}
			else
			{
				WeShopMessageHistroyListView.handleLoaded(listView);
			}
		}
		catch (Exception e)
		{
			// The loading flag is cleared here, so the load-more row is clickable again the next
			// time the adapter builds it.
			WeShopMessageHistroyListView.setLoading(listView, false);
			WeShopMessageHistroyListView.getHandler(listView).post(new MessageHistoryLoadErrorRunnable(this, e));
		}
	}
}
