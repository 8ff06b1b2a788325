/*
 * On a refresh request, binds the gallery view's current page data to its activity again without
 * fetching anything new.
 */
package unnamed;

import cn.zhui.client3232335.view.CListGalleryView;

public final class GalleryRefreshCallback implements RefreshListener {
	private CListGalleryView galleryView;

	public GalleryRefreshCallback(CListGalleryView galleryView) {
		this.galleryView = galleryView;
	}

	@Override
	public final void onRefresh() {
		CListGalleryView.getActivity(galleryView)
				.bindPageData(CListGalleryView.getPageData(galleryView));
	}
}
