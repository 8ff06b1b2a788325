package unnamed;

import cn.zhui.client3232335.view.WeShopOrderCartView;

/** Posted by the checkout button: starts the order submit on a worker thread with fresh parameters. */
final class CheckoutRunnable implements Runnable {
	final CheckoutClickListener listener;

	CheckoutRunnable(CheckoutClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		WeShopOrderCartView.clearSubmitParams(listener.cartView);
		new Thread(new OrderSubmitRunnable(this)).start();
	}
}
