/*
 * Loads one page of the grid's list on a worker thread. It fetches the list for the grid's
 * request, page index and extra params, then stores the result on the grid. An unsuccessful status
 * is posted as GridLoadSuccessRunnable, and success goes to the grid's onLoadSuccess. An exception
 * dismisses progress, clears the loading flag and posts the error dialog.
 */
package unnamed;

import cn.zhui.client3232335.view.CListGridView;

public final class GridLoadRunnable implements Runnable
{
	final CListGridView gridView;

	public GridLoadRunnable(CListGridView view)
	{
		this.gridView = view;
	}

	public final void run()
	{
		CListGridView.setLoading(this.gridView, true);
		try
		{
			CListGridView.setListResult(this.gridView, ApiClient.getList(CListGridView.getActivity(this.gridView), CListGridView.getRequest(this.gridView), "", CListGridView.getPageIndex(this.gridView), 0, CListGridView.getExtraParams(this.gridView)));
			// The initial-load flag is cleared as soon as a response is stored, even when its
			// status reports failure.
			CListGridView.setInitialLoad(this.gridView, false);
			if (!CListGridView.getListResult(this.gridView).status.success) {
				ActionPage status = CListGridView.getListResult(this.gridView).status;
				String message = CListGridView.getListResult(this.gridView).status.message;
				// The dialog must be shown on the handler's thread, not on this worker thread.
				CListGridView.getHandler(this.gridView).post(new GridLoadSuccessRunnable(this,status, message));
				return;
			}

			CListGridView.onLoadSuccess(this.gridView);
		} catch (Exception e) {
			CListGridView.getProgressDialog(this.gridView).dismiss();
			CListGridView.setLoading(this.gridView, false);
			CListGridView.getHandler(this.gridView).post(new GridLoadErrorRunnable(this, e));
		}
	}
}
