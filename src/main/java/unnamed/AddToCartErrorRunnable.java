/*
 * Shows, as a short toast on the UI thread, the message of an exception caught while adding to the
 * cart; String.valueOf turns a null message into the text "null".
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3232335.view.WeShopDetailPageView;

final class AddToCartErrorRunnable implements Runnable {
	private AddToCartRunnable task;
	private Exception error;

	AddToCartErrorRunnable(AddToCartRunnable task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopDetailPageView.getActivity(task.owner.view),
				String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
	}
}
