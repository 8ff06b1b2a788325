/*
 * Fetches one page of latest messages, twenty per page, for the view's current page, and is run on
 * new threads by the scroll listener and the activity result listener. The result is stored on the
 * view. A failed status or an exception is reported through runnables posted to the view's
 * handler, and success goes to handleLoaded.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopMessageLastListView;

public final class MessageLastLoadTask implements Runnable
{
	final WeShopMessageLastListView listView;
	
	public MessageLastLoadTask(WeShopMessageLastListView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void run()
	{
		WeShopMessageLastListView.setLoading(listView, true);
		try
		{
			WeShopMessageLastListView.setResult(listView, ApiClient.getLastMessages(WeShopMessageLastListView.getActivity(listView), 20,
					WeShopMessageLastListView.getPage(listView)));
			if (!WeShopMessageLastListView.getResult(listView).status.success)
			{
				WeShopMessageLastListView.getHandler(listView).post(
						new MessageLastLoadSuccessRunnable(this));
			}
			else
			{
				WeShopMessageLastListView.handleLoaded(listView);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Clears the loading flag so the scroll listener may start another load.
			WeShopMessageLastListView.setLoading(listView, false);
			WeShopMessageLastListView.getHandler(listView).post(
					new MessageLastLoadErrorRunnable(this, e));
		}
	}
}
