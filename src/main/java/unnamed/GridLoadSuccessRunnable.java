/*
 * Runs on the grid's handler when a loaded list reports an unsuccessful status. It shows that
 * status's action dialog over the grid's activity, holding the status message passed in by
 * GridLoadRunnable.
 */
package unnamed;

import cn.zhui.client3232335.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridLoadSuccessRunnable implements Runnable
{
	private ActionPage status;
	private String message;
	private GridLoadRunnable owner;

	GridLoadSuccessRunnable(GridLoadRunnable owner,ActionPage status, String message)
	{
		this.owner = owner;
		this.status = status;
		this.message = message;
	}

	public final void run()
	{
		this.owner.gridView.showActionDialog(CListGridView.getActivity(this.owner.gridView), this.status);
		ArrayList textList = new ArrayList();
		HashMap textMap = new HashMap();
		textMap.put("text", this.message);
		textList.add(textMap);
	}
}
