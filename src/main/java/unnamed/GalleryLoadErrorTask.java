/*
 * Posted to the gallery's handler when a load throws. It shows an alert with the exception's
 * message, a retry button that loads again and a quit button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3232335.view.CListGalleryView;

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
            // Any exception while building or showing the alert is swallowed, which leaves no
            // dialog on screen.
            new AlertDialog.Builder(CListGalleryView.getActivity(this.loadTask.galleryView)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.notice).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this)).setNegativeButton(R.string.quit,
                    new ErrorDialogCancelListener(this)).show();
        } catch (final Exception ex) {
        }
    }
}
