/*
 * Posted when the server answers with an unsuccessful status; passes that status's message to the
 * view's showError on the thread of the view's handler.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopMessageHistroyListView;

final class MessageHistoryLoadSuccessRunnable implements Runnable
{
	private MessageHistoryLoadTask loadTask;
	
	MessageHistoryLoadSuccessRunnable(MessageHistoryLoadTask loadTask)
	{
		this.loadTask = loadTask;
	}
	
	@Override
  	public final void run()
  	{
  		WeShopMessageHistroyListView.showError(loadTask.listView, WeShopMessageHistroyListView.getActivity(loadTask.listView), WeShopMessageHistroyListView.getResult(loadTask.listView).status.message);
  	}
}
