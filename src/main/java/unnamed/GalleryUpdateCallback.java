/*
 * Retry callback for the gallery view: a retry reloads the gallery through
 * CListGalleryView.reload.
 */
package unnamed;

import cn.zhui.client3232335.view.CListGalleryView;

public final class GalleryUpdateCallback implements RetryListener {
	private CListGalleryView galleryView;

	public GalleryUpdateCallback(CListGalleryView galleryView) {
		this.galleryView = galleryView;
	}

	@Override
	public final void onRetry() {
		CListGalleryView.reload(galleryView);
	}
}
