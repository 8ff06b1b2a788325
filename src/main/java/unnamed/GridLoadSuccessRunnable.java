package unnamed;

import cn.zhui.client3232335.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Posted only when the list response reports failure. It shows the returned status page as an
 * action dialog.
 */
final class GridLoadSuccessRunnable implements Runnable
{
	private ActionPage result;
	private String text;
	private GridLoadRunnable owner;

	GridLoadSuccessRunnable(GridLoadRunnable owner,ActionPage page, String message)
	{
		this.owner = owner;
		this.result = page;
		this.text = message;
	}

	public final void run()
	{
		this.owner.gridView.showActionDialog(CListGridView.getActivity(this.owner.gridView), this.result);
		ArrayList textList = new ArrayList();
		HashMap textMap = new HashMap();
		textMap.put("text", this.text);
		textList.add(textMap);
	}
}
