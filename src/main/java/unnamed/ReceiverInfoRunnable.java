/*
 * Started by ReceiverClickListener, which has already shown the cart view's loading dialog. The
 * fetched address travels as the ReceiverInfo extra with a RECEIVER_ADDRESSES action item. The
 * result returns under ActionLauncher.REQUEST_CODE, the code ReceiverResultListener checks.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopOrderCartView;

/**
 * Runs on its own thread. It fetches the default receiver address and opens the address screen
 * with it.
 */
final class ReceiverInfoRunnable implements Runnable {

	private ReceiverClickListener	listener;

	ReceiverInfoRunnable(final ReceiverClickListener listener) {

		this.listener = listener;
	}

	@Override
	public final void run() {

		try {
			final ReceiverAddress defaultAddress = ApiClient
					.getReceiverAddress(WeShopOrderCartView.getActivity(listener.cartView));

			final Intent intent = new Intent(WeShopOrderCartView.getActivity(listener.cartView),
					BaseActivity.class);
			final ActionItem actionItem = new ActionItem();
			actionItem.actionType = ActionLauncher.RECEIVER_ADDRESSES;
			intent.putExtra("ReceiverInfo", defaultAddress);
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderCartView.getActivity(listener.cartView).startActivityForResult(intent,
					ActionLauncher.REQUEST_CODE);
			// The dialog is dismissed only after the screen is requested, so it covers the whole
			// wait.
			WeShopOrderCartView.getLoadingDialog(listener.cartView).dismiss();
		} catch (final Exception e) {
			// On any failure the dialog closes with no message shown and no screen opened.
			e.printStackTrace();
			WeShopOrderCartView.getLoadingDialog(listener.cartView).dismiss();
		}

	}
}
