/*
 * Runnable that triggers the list view's data load when run.
 */
package unnamed;

import cn.zhui.client3232335.view.MListView;

public final class MListLoadRunnable implements Runnable
{
	private MListView listView;

	public MListLoadRunnable(MListView listView)
	{
		this.listView = listView;
	}

	@Override
	public void run()
	{
		MListView.loadData(listView);
	}
}
