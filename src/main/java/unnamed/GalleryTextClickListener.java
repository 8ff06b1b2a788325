/*
 * On a tap, makes the tapped category the gallery's selected item and then reloads the gallery.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.CListGalleryView;

final class GalleryTextClickListener implements View.OnClickListener {
    private GalleryTextAdapter adapter;
    private ActionItem item;

    GalleryTextClickListener(GalleryTextAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CListGalleryView.setSelectedItem(adapter.galleryView, item);
        CListGalleryView.reload(adapter.galleryView);
    }
}
