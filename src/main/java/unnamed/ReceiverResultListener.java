/*
 * Applies an address chosen on an address screen to the cart, for request
 * ActionLauncher.REQUEST_CODE with result 10002 or 10003. It reads the ReceiverInfo extra and
 * shows the name and address rows in place of the empty row. It stores the receiver id and info in
 * the cart. Only when the id differs from the last one does it start ShippingCalcRunnable on a new
 * thread to recompute shipping.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopOrderCartView;

public final class ReceiverResultListener implements ActivityResultListener {

	final WeShopOrderCartView	cartView;

	public ReceiverResultListener(final WeShopOrderCartView cartView) {
		this.cartView = cartView;

	}

	@Override
	public final void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {

		if ((requestCode == ActionLauncher.REQUEST_CODE && (resultCode == 10002 || resultCode == 10003))) {

			final ReceiverInfo info = (ReceiverInfo) data
					.getSerializableExtra("ReceiverInfo");
			if (null != info) {
				WeShopOrderCartView.getReceiverNameView(cartView).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getReceiverAddressView(cartView).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getReceiverEmptyView(cartView).setVisibility(View.GONE);
				final String label = WeShopOrderCartView.getActivity(cartView).getResources()
						.getString(R.string.weshop_order_cart_receiver_info);
				// The phone number is preferred over the mobile number. If both are empty, the
				// name row keeps its previous text.
				if (!info.phone.equals("")) {
					WeShopOrderCartView.getReceiverNameView(cartView).setText(label + " " + info.name
							+ "  " + info.phone);
				} else if (!info.mobile.equals("")) {
					WeShopOrderCartView.getReceiverNameView(cartView).setText(label + " " + info.name
							+ "  " + info.mobile);
				}
				WeShopOrderCartView.getReceiverAddressView(cartView).setText(info.address);
				// This receiver id goes into both the submit URL and the shipping URL.
				WeShopOrderCartView.setReceiverId(cartView, (long) info.id);
				WeShopOrderCartView.getCartData(cartView).receiver = info;
				// Picking the same receiver again sends no new shipping request. The last id is
				// updated before the thread starts, so a repeat during the request is also
				// skipped.
				if (WeShopOrderCartView.getLastReceiverId(cartView) != info.id) {
					WeShopOrderCartView.setLastReceiverId(cartView, info.id);
					new Thread(new ShippingCalcRunnable(this, info)).start();
				}
			}
		}

	}

}
