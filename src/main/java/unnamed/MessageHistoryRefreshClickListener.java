/*
 * Handles a tap on the load-more row: it shows the row's load layout, advances the view's page
 * through nextPage and starts the history load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopMessageHistroyListView;

final class MessageHistoryRefreshClickListener implements View.OnClickListener
{
	private MessageHistoryAdapter adapter;
	
	MessageHistoryRefreshClickListener(MessageHistoryAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override
 	public final void onClick(View v)
	{
		v.findViewById(R.id.load_layout).setVisibility(View.VISIBLE);
		WeShopMessageHistroyListView.nextPage(adapter.listView);
		new Thread(WeShopMessageHistroyListView.getLoadTask(adapter.listView)).start();
	}
}
