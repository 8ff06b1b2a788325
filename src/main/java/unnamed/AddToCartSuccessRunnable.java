/*
 * Runs on the UI thread after a successful add: shows a toast, puts the returned cart count in the
 * now visible badge and copies it into the application-wide MyApplication.cartCount.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3232335.MyApplication;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopDetailPageView;

final class AddToCartSuccessRunnable implements Runnable {
	private AddToCartRunnable task;
	private CartAddResult response;

	AddToCartSuccessRunnable(AddToCartRunnable task, CartAddResult response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		Toast.makeText(
				WeShopDetailPageView.getActivity(task.owner.view),
				WeShopDetailPageView.getActivity(task.owner.view).getResources()
						.getString(R.string.shop_cart_add_succ), Toast.LENGTH_SHORT)
				.show();
		WeShopDetailPageView.getCartCountView(task.owner.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.getCartCountView(task.owner.view).setText("" + response.cartCount);			
		MyApplication.cartCount = response.cartCount;

		// AddToCartRunnable also dismisses the progress dialog after posting this runnable, so
		// dismiss can be called twice.
		WeShopDetailPageView.getProgressDialog(task.owner.view).dismiss();
	}
}
