package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

/**
 * RequestClickListener.
 *
 */
public final class RequestClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	/**
	 * Constructor.
	 * 
	 * @param view
	 *            Detail view.
	 */
	public RequestClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// Starts ShopCartTask for the shop cart. Any exception while building or starting the
		// task is only printed, and the click then does nothing.
		try {
			ActionItem item = new ActionItem();
			item.actionType = ActionLauncher.SHOP_CART;
			new ShopCartTask(WeShopDetailPageView.getActivity(this.view), item, 0, null,
					null, null).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
