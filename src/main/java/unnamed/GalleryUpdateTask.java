/*
 * Merges the gallery's newly loaded page data into its banner and image lists and refreshes the
 * gallery. With the clear flag set, both lists are emptied first; otherwise a trailing placeholder
 * is dropped from each so that the new page follows the real items. Banners are appended when the
 * page has any, and images only when it has none. The final steps bind the page data to the
 * activity and clear the loading flag.
 */
package unnamed;

import cn.zhui.client3232335.view.CListGalleryView;


public final class GalleryUpdateTask
  implements Runnable
{
  private CListGalleryView galleryView;

  public GalleryUpdateTask(CListGalleryView galleryView)
  {
    this.galleryView = galleryView;
  }

  @Override
  public final void run()
  {
    if (CListGalleryView.isClearData(galleryView))
    {
      CListGalleryView.getBannerItems(galleryView).clear();
      CListGalleryView.getImageItems(galleryView).clear();
    }
    else
    {
      // drop the trailing placeholder entries before appending the new page
      if ((CListGalleryView.getBannerItems(galleryView).size() > 0) && ((CListGalleryView.getBannerItems(galleryView).get(CListGalleryView.getBannerItems(galleryView).size() - 1) instanceof BannerPlaceholder)))
      {
        CListGalleryView.getBannerItems(galleryView).remove(CListGalleryView.getBannerItems(galleryView).size() - 1);
        // With a single page, the trimmed list is handed to the current adapter and shown at once.
        if (CListGalleryView.getPageCount(galleryView) == 1)
        {
          GalleryBannerAdapter adapter = (GalleryBannerAdapter)CListGalleryView.getGallery(galleryView).getAdapter();
          adapter.items = CListGalleryView.getBannerItems(galleryView);
          adapter.notifyDataSetChanged();
        }
      }
      if ((CListGalleryView.getImageItems(galleryView).size() > 0) && ((CListGalleryView.getImageItems(galleryView).get(CListGalleryView.getImageItems(galleryView).size() - 1) instanceof ImagePlaceholder)))
      {
        CListGalleryView.getImageItems(galleryView).remove(CListGalleryView.getImageItems(galleryView).size() - 1);
        if (CListGalleryView.getPageCount(galleryView) == 1)
        {
          GalleryImageAdapter adapter = (GalleryImageAdapter)CListGalleryView.getGallery(galleryView).getAdapter();
          adapter.items = CListGalleryView.getImageItems(galleryView);
          adapter.notifyDataSetChanged();
        }
      }
    }
    // Empty lists, after clearing or on a first load, mean the tabs are built from the page's
    // categories; otherwise the existing tabs are updated with them.
    if ((CListGalleryView.getBannerItems(galleryView).size() <= 0) && (CListGalleryView.getImageItems(galleryView).size() <= 0))
      this.galleryView.initTabs(CListGalleryView.getPageData(galleryView).categories);
    else
      CListGalleryView.updateTabs(galleryView, CListGalleryView.getPageData(galleryView).categories);
    // A page with banners never adds its images; images are used only when the page's banner list
    // is empty.
    if (CListGalleryView.getPageData(galleryView).banners.size() > 0)
    {
      for (BannerItem bannerItem : CListGalleryView.getPageData(galleryView).banners)
      {
        CListGalleryView.getBannerItems(galleryView).add(bannerItem);
      }
      int total = CListGalleryView.getPageData(galleryView).pageCount;
      CListGalleryView.getCurrentPage(galleryView);
      // Page 1 gets a new adapter, which reads the lists in its constructor. Later pages, for
      // example page 3, give the grown list to the existing adapter and notify it.
      if (CListGalleryView.getCurrentPage(galleryView) > 1)
      {
        try
        {
          // Any exception, such as a ClassCastException when the gallery holds a different adapter
          // type, is swallowed and leaves the gallery unrefreshed.
          GalleryBannerAdapter adapter = (GalleryBannerAdapter)CListGalleryView.getGallery(galleryView).getAdapter();
          adapter.items = CListGalleryView.getBannerItems(galleryView);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        CListGalleryView.getGallery(galleryView).setAdapter(new GalleryBannerAdapter(galleryView, CListGalleryView.getActivity(galleryView)));
      }
    }
    else if (CListGalleryView.getPageData(galleryView).images.size() > 0)
    {
      for (ImageItem imageItem : CListGalleryView.getPageData(galleryView).images)
      {
        CListGalleryView.getImageItems(galleryView).add(imageItem);
      }
      int total = CListGalleryView.getPageData(galleryView).pageCount;
      CListGalleryView.getCurrentPage(galleryView);
      if (CListGalleryView.getCurrentPage(galleryView) > 1)
      {
        try
        {
          GalleryImageAdapter adapter = (GalleryImageAdapter)CListGalleryView.getGallery(galleryView).getAdapter();
          adapter.items = CListGalleryView.getImageItems(galleryView);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        CListGalleryView.getGallery(galleryView).setAdapter(new GalleryImageAdapter(galleryView, CListGalleryView.getActivity(galleryView)));
      }
    }
    CListGalleryView.getActivity(galleryView).bindPageData(CListGalleryView.getPageData(galleryView));
    // Clearing the flag lets GalleryItemSelectListener request the next page again.
    CListGalleryView.setLoading(galleryView, false);
  }
}
