/*
 * Shows the message of an exception caught while loading order details, through the load task's
 * page; OrderDetailLoadTask posts it to the page's handler.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask implements Runnable
{

	private OrderDetailLoadTask task;
    private Exception error;
    
    OrderDetailErrorTask(OrderDetailLoadTask loadTask, Exception exception)
    {
        super();
        task = loadTask;
        error = exception;
    }

    public final void run()
    {
        WeShopOrderDetailPage.showMessage(task.page, WeShopOrderDetailPage.getActivity(task.page), error.getMessage());
    }
}
