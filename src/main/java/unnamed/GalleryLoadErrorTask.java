package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3232335.view.CListGalleryView;

/**
 * Runs on the UI thread when loading threw. It offers retry or leaving, with the exception message
 * as the dialog text.
 */
final class GalleryLoadErrorTask implements Runnable {
    final GalleryLoadTask loadTask;
    private Exception error;

    GalleryLoadErrorTask(final GalleryLoadTask loadTask, final Exception error) {
        this.loadTask = loadTask;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CListGalleryView.getActivity(this.loadTask.galleryView)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new ErrorDialogRetryListener(this)).setNegativeButton(2131165225,
                    new ErrorDialogCancelListener(this)).show();
        } catch (final Exception ex) {
        }
    }
}
