/*
 * Runs off the UI thread to add the chosen item, SKU and quantity to the cart with one HTTP
 * request, then posts a success, failure or error runnable to the detail view's UI handler.
 */
package unnamed;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopDetailPageView;

final class AddToCartRunnable implements Runnable {
	final ExpandClickListener2 owner;

	AddToCartRunnable(ExpandClickListener2 owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			BaseActivity context = WeShopDetailPageView.getActivity(owner.view);
			long itemId = WeShopDetailPageView.getItemId(owner.view);
			long skuId = WeShopDetailPageView.getSkuId(owner.view);
			int quantity = WeShopDetailPageView.getQuantityPicker(owner.view).getValue();
			String url = ServerConfig.getBaseUrl(context, "") + "/weshop/order/WsShopCartAdd."
					+ ServerConfig.pageExtension + "?ItemID="
					+ itemId + "&SkuId=" + skuId + "&Num="
					+ quantity + ServerConfig.getCommonParams(context);
			CartAddResult result = new CartAddResult(
					HttpClient.request(context, url, 0, true, false));

			// A success with a cart count of zero or less posts nothing, so no toast appears, but
			// the progress dialog is still dismissed below.
			if (result.status.success) {
				if (result.cartCount > 0)
					WeShopDetailPageView.getUiHandler(owner.view).post(new AddToCartSuccessRunnable(this, result));
			} else
				WeShopDetailPageView.getUiHandler(owner.view).post(new AddToCartFailRunnable(this, result));
			WeShopDetailPageView.getProgressDialog(owner.view).dismiss();
		} catch (Exception ex) {
			ex.printStackTrace();
			// Dismissed before the error toast is posted, so the dialog closes even when building
			// the URL or the request throws.
			WeShopDetailPageView.getProgressDialog(owner.view).dismiss();
			WeShopDetailPageView.getUiHandler(owner.view).post(new AddToCartErrorRunnable(this, ex));
		}
	}
}
