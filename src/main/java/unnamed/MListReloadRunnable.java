/*
 * Runnable that reruns the list view's data load, doing the same as the initial load task.
 */
package unnamed;

import cn.zhui.client3232335.view.MListView;

public final class MListReloadRunnable implements Runnable
{
	private MListView listView;

	public MListReloadRunnable(MListView listView)
	{
		this.listView = listView;
	}

	@Override
	public void run()
	{
		MListView.loadData(listView);
	}
}
