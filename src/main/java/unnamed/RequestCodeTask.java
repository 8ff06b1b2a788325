/*
 * Checks the result code of the screen that ActivityResultHandler2 watched; only 60235 starts a
 * new thread running the page's detail load task, and any other code does nothing.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopOrderDetailPage;

final class RequestCodeTask implements Runnable {

	private int resultCode;
	private ActivityResultHandler2 handler;

	RequestCodeTask(ActivityResultHandler2 handler, int resultCode)
	{
		super();
		this.handler = handler;
		this.resultCode = resultCode;
	}

	@Override
	public final void run() {
		if (resultCode == 60235) {
			new Thread(WeShopOrderDetailPage.getLoadTask(handler.page)).start();
			return;
		}
	}

}
