/*
 * Shows the server's status message as a short toast after the add-to-cart request came back with
 * a non-success status; AddToCartRunnable posts it to the view's UI handler.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3232335.view.WeShopDetailPageView;

final class AddToCartFailRunnable implements Runnable {
	private AddToCartRunnable task;
	private CartAddResult response;

	AddToCartFailRunnable(AddToCartRunnable task, CartAddResult response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		Toast
			.makeText(
					WeShopDetailPageView.getActivity(task.owner.view),
					response.status.message, Toast.LENGTH_SHORT)
			.show();
	}
}
