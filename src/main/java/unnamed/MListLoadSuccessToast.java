/*
 * Shows the status message of the last loaded list info as a short toast in the list view's
 * activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3232335.view.MListView;

final class MListLoadSuccessToast implements Runnable
{

	private MListLoader loader;

	MListLoadSuccessToast(MListLoader loader)
	{
		this.loader = loader;
	}

	public void run()
	{
		Toast.makeText(MListView.getActivity(loader.listView), MListView.getListInfo(loader.listView).status.message, Toast.LENGTH_SHORT).show();
	}
}
