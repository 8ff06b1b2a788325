/*
 * Reloads the gallery for a tapped image: it resets to page 1, makes the image's param the action
 * parameter, asks for the old lists to be cleared rather than extended, shows a new loading dialog
 * and runs the load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.CListGalleryView;

final class GalleryImageClickListener implements View.OnClickListener {
    private GalleryImageAdapter adapter;
    private ImageItem item;

    GalleryImageClickListener(GalleryImageAdapter adapter, ImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CListGalleryView.setCurrentPage(adapter.galleryView, 1);
        CListGalleryView.getActionItem(adapter.galleryView).actionParam = this.item.param;
        CListGalleryView.setClearData(adapter.galleryView, true);
        CListGalleryView.setLoadingDialog(adapter.galleryView, LoadingDialog.create(view.getContext()));
        CListGalleryView.getLoadingDialog(adapter.galleryView).show();
        new Thread(CListGalleryView.getLoadTask(adapter.galleryView)).start();
    }
}
