/*
 * Wraps WeShopShopHomeView.refresh in a Runnable, so a refresh can be handed to a handler or
 * thread.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopShopHomeView;

public final class ShopHomeRefreshTask implements Runnable {
	private WeShopShopHomeView view;
	
	public ShopHomeRefreshTask(WeShopShopHomeView weShopShopHomeView) {
		this.view = weShopShopHomeView;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.refresh(view);
	}
}
