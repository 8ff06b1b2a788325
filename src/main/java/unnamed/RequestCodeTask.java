package unnamed;

import cn.zhui.client3232335.view.WeShopOrderDetailPage;

final class RequestCodeTask implements Runnable {

	private int requestCode;
	private ActivityResultHandler2 handler;

	RequestCodeTask(ActivityResultHandler2 activityresultcallback, int i)
	{
		super();
		handler = activityresultcallback;
		requestCode = i;
	}

	@Override
	public final void run() {
		// Reloads the order detail on a new thread only when the stored code is 60235. Any other
		// code does nothing.
		if (requestCode == 60235) {
			new Thread(WeShopOrderDetailPage.getLoadTask(handler.page)).start();
			return;
		}
	}

}
