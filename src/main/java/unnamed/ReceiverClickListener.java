/*
 * Opens a receiver address screen when clicked. The cart view's loading dialog is shown first.
 * When the cart data has a default receiver, the screen is opened by ReceiverInfoRunnable on a new
 * thread instead of here.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopOrderCartView;

public final class ReceiverClickListener implements View.OnClickListener {

	final WeShopOrderCartView	cartView;

	public ReceiverClickListener(final WeShopOrderCartView cartView) {

		this.cartView = cartView;
	}

	@Override
	public final void onClick(final View view) {

		WeShopOrderCartView.getLoadingDialog(cartView).show();
		// With no default receiver, opens the address form as a first entry. No network
		// is needed, so the dialog closes right away.
		if (!WeShopOrderCartView.getCartData(cartView).hasDefaultReceiver) {

			final Intent intent = new Intent(WeShopOrderCartView.getActivity(cartView),
					BaseActivity.class);
			// These extras and the RECEIVER_ADD action item travel to BaseActivity. The result
			// comes back under ActionLauncher.REQUEST_CODE, which ReceiverResultListener checks.
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);

			final ActionItem actionItem = new ActionItem();
			actionItem.actionType = ActionLauncher.RECEIVER_ADD;
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderCartView.getActivity(cartView).startActivityForResult(intent,
					ActionLauncher.REQUEST_CODE);
			WeShopOrderCartView.getLoadingDialog(cartView).dismiss();
		} else {
			// The dialog stays open here. ReceiverInfoRunnable dismisses it whether its fetch
			// succeeds or throws.
			new Thread(new ReceiverInfoRunnable(this)).start();
		}

	}
}
