/*
 * Background task that fetches one page of 20 entries for the list view's action, stores the
 * result on the view, then updates paging and signals completion. An unsuccessful status posts a
 * toast of the server message to the UI handler, an empty page leaves the list unchanged, and an
 * exception posts an error toast.
 */
package unnamed;

import cn.zhui.client3232335.view.MListView;

public final class MListLoader implements Runnable
{

	final MListView listView;

	public MListLoader(MListView listView)
	{
		this.listView = listView;
	}

	public void run()
	{
		try
		{
			MListView.setListInfo(listView, ApiClient.getCoupons(MListView.getActivity(listView), MListView.getActionItem(listView).actionParam, MListView.getCurrentPage(listView), 20));
			if (!MListView.getListInfo(listView).status.success)
			{
				MListView.getUiHandler(listView).post(new MListLoadSuccessToast(this));
			}
			else
			{
				if (MListView.getListInfo(listView).items.size() > 0)
				{
					if (MListView.getListInfo(listView).pageInfo != null)
					{
						CommentListPageInfo pageInfo = null;
						pageInfo = MListView.getListInfo(listView).pageInfo;
						// Takes page numbers from the server, so the current page may differ from
						// the one requested.
						MListView.setCurrentPage(listView, pageInfo.currentPage);
						MListView.setPageCount(listView, pageInfo.totalPages);
						// the list knows when the last page has been reached
						if (MListView.getCurrentPage(listView) == MListView.getPageCount(listView)) MListView.getListView(listView).isLastPage = true;
						else MListView.getListView(listView).isLastPage = false;
					}
					MListView.onListLoaded(listView);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			MListView.getUiHandler(listView).post(new MListLoadErrorToast(this, e));
		}
	}
}
