/*
 * Applies a freshly loaded page to the list: later pages are appended to the existing items, and
 * page 1 replaces them. It creates and attaches the adapter on first use; afterwards it points the
 * adapter at the item list and notifies it of the change.
 */
package unnamed;

import cn.zhui.client3232335.view.MListView;

public final class MListAdapterUpdater implements Runnable
{
	private MListView listView;

	public MListAdapterUpdater(MListView listView)
	{
		this.listView = listView;
	}

	@Override
	public void run()
	{
		if (MListView.getCurrentPage(listView) > 1)
		{
			MListView.getItems(listView).addAll(MListView.getListInfo(listView).items);
		}
		else
		{
			MListView.setItems(listView, MListView.getListInfo(listView).items);
		}
		if (MListView.getListAdapter(listView) == null)
		{
			MListView.setListAdapter(listView, new MListAdapter(listView, MListView.getActivity(listView), MListView.getListConfig(listView), MListView.getItems(listView)));
			MListView.getListView(listView).setAdapter(MListView.getListAdapter(listView));
		}
		else
		{
			MListView.getListAdapter(listView).items = MListView.getItems(listView);
			MListView.getListAdapter(listView).notifyDataSetChanged();
		}
	}
}
