/*
 * Posted to the view's handler when the history load throws; shows the exception's message through
 * the view's showError on that handler's thread.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopMessageHistroyListView;

final class MessageHistoryLoadErrorRunnable implements Runnable
{
	private MessageHistoryLoadTask loadTask;
	private Exception error;
	
	MessageHistoryLoadErrorRunnable(MessageHistoryLoadTask loadTask, Exception error)
	{
		this.loadTask = loadTask;
		this.error = error;
	}
	
	@Override
	public final void run()
	{
		WeShopMessageHistroyListView.showError(loadTask.listView, WeShopMessageHistroyListView.getActivity(loadTask.listView), error.getMessage());
	}
}
