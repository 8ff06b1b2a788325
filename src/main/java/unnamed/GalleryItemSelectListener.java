/*
 * Reacts to gallery selection. The first item makes the activity's popup window touchable and any
 * other item makes it untouchable; reaching the last loaded item may then load the next page.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3232335.view.CListGalleryView;

public final class GalleryItemSelectListener implements
		AdapterView.OnItemSelectedListener {
	private CListGalleryView galleryView;
	private ListResult pageData;

	public GalleryItemSelectListener(CListGalleryView galleryView,
			ListResult pageData) {
		this.galleryView = galleryView;
		this.pageData = pageData;
	}

	@Override
	public final void onItemSelected(AdapterView parent,
			View view, int position, long id) {
		if (position == 0) {
			CListGalleryView.getActivity(galleryView).popupWindow.setTouchable(true);
		} else {
			CListGalleryView.getActivity(galleryView).popupWindow.setTouchable(false);
		}
		// the last loaded item is selected: load the next page
		if ((this.pageData.banners.size()
				* CListGalleryView.getCurrentPage(galleryView) - 1 == position)
				&& (CListGalleryView.getCurrentPage(galleryView) < CListGalleryView
						.getPageCount(galleryView))
				&& (!CListGalleryView.isLoading(galleryView))) {
			// With 5 banners per page on page 2, selecting position 9 appends page 3, but only
			// while page 2 is below the page count and no load is running.
			CListGalleryView.setClearData(galleryView, false);
			CListGalleryView.nextPage(galleryView);
			new Thread(CListGalleryView.getLoadTask(galleryView)).start();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
}
