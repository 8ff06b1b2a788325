/*
 * Posted when the latest-messages request returns an unsuccessful status; shows that status's
 * message through the view's showError on the handler's thread.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopMessageLastListView;

final class MessageLastLoadSuccessRunnable implements Runnable
{
	private MessageLastLoadTask loadTask;
	
	MessageLastLoadSuccessRunnable(MessageLastLoadTask loadTask)
	{
		this.loadTask = loadTask;
	}
	
	@Override
  	public final void run()
  	{
      	WeShopMessageLastListView.showError(loadTask.listView, WeShopMessageLastListView.getActivity(loadTask.listView), WeShopMessageLastListView.getResult(loadTask.listView).status.message);
  	}
}
