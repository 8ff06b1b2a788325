/*
 * Shows the message of a load exception as a short toast in the list view's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3232335.view.MListView;

final class MListLoadErrorToast implements Runnable
{

	private MListLoader loader;
	private Exception error;

	MListLoadErrorToast(MListLoader loader, Exception error)
	{
		this.loader = loader;
		this.error = error;
	}

	public void run()
	{
		Toast.makeText(MListView.getActivity(loader.listView), error.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
