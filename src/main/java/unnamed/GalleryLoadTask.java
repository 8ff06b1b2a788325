/*
 * Fetches the gallery's current page off the UI thread and hands the result back through the
 * gallery's handler. It marks the gallery as loading, stores the list response as page data,
 * clears the first-load flag and dismisses the loading dialog. A failed status posts
 * GalleryLoadSuccessTask, a success calls postUpdate, and an exception posts GalleryLoadErrorTask.
 */
package unnamed;

import cn.zhui.client3232335.view.CListGalleryView;

public final class GalleryLoadTask
  implements Runnable
{
  final CListGalleryView galleryView;

  public GalleryLoadTask(CListGalleryView galleryView)
  {
    this.galleryView = galleryView;
  }

  @Override
  public final void run()
  {
    CListGalleryView.setLoading(galleryView, true);
    try
    {
      CListGalleryView.setPageData(galleryView, ApiClient.getList(CListGalleryView.getActivity(galleryView), CListGalleryView.getActionItem(galleryView), "", CListGalleryView.getCurrentPage(galleryView), 0, CListGalleryView.getRequestExtra(galleryView)));
      CListGalleryView.setFirstLoad(galleryView, false);
      CListGalleryView.getLoadingDialog(galleryView).dismiss();
      if (!CListGalleryView.getPageData(galleryView).status.success)
      {
        ActionPage status = CListGalleryView.getPageData(galleryView).status;
        String message = CListGalleryView.getPageData(galleryView).status.message;
        this.galleryView.handler.post(new GalleryLoadSuccessTask(this, status, message));
      }
      else
      {
        CListGalleryView.postUpdate(galleryView);
      }
    }
    catch (Exception e)
    {
      CListGalleryView.getLoadingDialog(galleryView).dismiss();
      // Only the exception path resets the loading flag here.
      CListGalleryView.setLoading(galleryView, false);
      this.galleryView.handler.post(new GalleryLoadErrorTask(this, e));
    }
  }
}
