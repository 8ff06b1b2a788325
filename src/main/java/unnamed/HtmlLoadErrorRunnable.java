/*
 * Shows an alert built from the failed loader's detail view and the error's message. Retry
 * restarts loading in that same view through WeiboDetailPageView.startLoading. Close finishes the
 * view's activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeiboDetailPageView;

/** Shows why a load failed, with Retry, which loads again, and Close, which closes the screen. */
final class HtmlLoadErrorRunnable implements Runnable {
	private HtmlLoadRunnable loader;
	private Exception error;

	HtmlLoadErrorRunnable(HtmlLoadRunnable loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		final WeiboDetailPageView view = loader.detailView;
		// The dialog is built on the activity taken from the view, because showing a dialog needs
		// an activity context rather than the view itself.
		new AlertDialog.Builder(WeiboDetailPageView.getActivity(view)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.notice)
				.setMessage(error.getMessage())
				.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Retry hands the same view and its activity back to startLoading, so the
						// load starts again in place without reopening the screen.
						WeiboDetailPageView.startLoading(view, WeiboDetailPageView.getActivity(view));
					}
				}).setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						WeiboDetailPageView.getActivity(view).finish();
					}
				}).show();
	}
}
