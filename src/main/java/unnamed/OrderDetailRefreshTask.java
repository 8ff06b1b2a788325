/*
 * Shows the status message of the order detail that the load task stored when its status reported
 * failure.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopOrderDetailPage;

final class OrderDetailRefreshTask implements Runnable
{	

	private OrderDetailLoadTask task;
   
    OrderDetailRefreshTask(OrderDetailLoadTask loadTask)
    {
        super();
        task = loadTask;
    }

    public final void run()
    {
      WeShopOrderDetailPage.showMessage(task.page, WeShopOrderDetailPage.getActivity(task.page), WeShopOrderDetailPage.getDetail(task.page).status.message);
    }
}
