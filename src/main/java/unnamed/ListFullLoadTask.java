/*
 * Loads one page for a full list view on a worker thread and sends the outcome back through the
 * view's handler.
 */
package unnamed;

import cn.zhui.client3232335.view.CListFullView;

public final class ListFullLoadTask
  implements Runnable
{
  final CListFullView view;

  public ListFullLoadTask(CListFullView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    CListFullView.setLoading(this.view, true);
    try
    {
      // The fetched result is stored on the view before its status is checked, so later steps read
      // it from there.
      CListFullView.setPageResult(this.view, ApiClient.fetchPage(CListFullView.getContext(this.view), CListFullView.getApiPath(this.view), "", CListFullView.getPage(this.view), 0, CListFullView.getApiParams(this.view)));
      CListFullView.setFinished(this.view, false);
      // An unsuccessful status is shown as a message row, posted to the handler because list views
      // are changed on the main thread.
      if (!CListFullView.getPageResult(this.view).status.success)
      {
        ActionPage status = CListFullView.getPageResult(this.view).status;
        String message = CListFullView.getPageResult(this.view).status.message;
        CListFullView.getHandler(this.view).post(new SectionTitleUpdater(this, status, message));
      }
      else
      {
        CListFullView.showPage(this.view);
      }
    }
    catch (Exception e)
    {
      CListFullView.setLoading(this.view, false);
      CListFullView.getHandler(this.view).post(new LoadErrorUpdater(this, e));
    }
  }
}
