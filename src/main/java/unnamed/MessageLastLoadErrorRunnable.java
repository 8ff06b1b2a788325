/*
 * Posted to the view's handler when loading the latest messages throws; hands the exception's
 * message to the view's showError on that handler's thread.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopMessageLastListView;

final class MessageLastLoadErrorRunnable implements Runnable
{
	private MessageLastLoadTask loadTask;
	private Exception error;
	
	MessageLastLoadErrorRunnable(MessageLastLoadTask loadTask, Exception error)
	{
		this.loadTask = loadTask;
		this.error = error;
	}
	
	@Override
	public final void run()
	{
		WeShopMessageLastListView.showError(loadTask.listView, WeShopMessageLastListView.getActivity(loadTask.listView), error.getMessage());
	}
}
