/*
 * Row click handler that launches the tapped entry's action from the activity that owns the
 * adapter's list view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.MListView;

final class MListItemClickListener implements View.OnClickListener
{

	private MListAdapter adapter;
	private PersonalCenterItem item;

	MListItemClickListener(MListAdapter adapter,PersonalCenterItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v)
	{
		ActionLauncher.launch(MListView.getActivity(adapter.listView), item.action, null);
	}
}
