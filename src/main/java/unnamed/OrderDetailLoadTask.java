/*
 * Fetches order details with the current detail's params and stores the result on the page, then
 * shows it or reports the failure.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask implements Runnable {

	final WeShopOrderDetailPage page;

	public OrderDetailLoadTask(WeShopOrderDetailPage page)
	{
		super();
		this.page = page;
	}

	public final void run() {
		try {
			WeShopOrderDetailPage.setDetail(page, ApiClient.getOrderDetail(WeShopOrderDetailPage.getActivity(page), WeShopOrderDetailPage.getDetail(page).params));

			// A failed status posts OrderDetailRefreshTask, which shows status.message; any
			// exception posts OrderDetailErrorTask carrying the exception's message.
			if (!WeShopOrderDetailPage.getDetail(page).status.success) { 
				WeShopOrderDetailPage.getHandler(page).post(new OrderDetailRefreshTask(this));
				return;
			} else {
			    page.showDetail();
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopOrderDetailPage.getHandler(page).post(new OrderDetailErrorTask(this, e));
		}
	}
}
