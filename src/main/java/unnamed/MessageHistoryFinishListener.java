/*
 * On finish, sets the hosting activity's result to 60235, the code
 * MessageLastActivityResultListener checks before it reloads the latest-messages list.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopMessageHistroyListView;

public final class MessageHistoryFinishListener implements ActionCallback
{
	private WeShopMessageHistroyListView listView;
	
	public MessageHistoryFinishListener(WeShopMessageHistroyListView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void onFinish()
	{
		WeShopMessageHistroyListView.getActivity(listView).setResult(60235);
	}
}
