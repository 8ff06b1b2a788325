/*
 * Handles the quit button of the gallery load error dialog by finishing the activity that hosts
 * the gallery view whose load failed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.CListGalleryView;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener {
    private GalleryLoadErrorTask errorTask;

    ErrorDialogCancelListener(final GalleryLoadErrorTask errorTask) {
        this.errorTask = errorTask;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        CListGalleryView.getActivity(this.errorTask.loadTask.galleryView).finish();
    }
}
