/*
 * Handles the retry button of the gallery load error dialog: it shows the gallery's loading dialog
 * again and runs the gallery's load task on a new thread, repeating the failed request.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.CListGalleryView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
    private GalleryLoadErrorTask errorTask;

    ErrorDialogRetryListener(final GalleryLoadErrorTask errorTask) {
        this.errorTask = errorTask;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        CListGalleryView.getLoadingDialog(this.errorTask.loadTask.galleryView).show();
        new Thread(CListGalleryView.getLoadTask(this.errorTask.loadTask.galleryView)).start();
    }
}
