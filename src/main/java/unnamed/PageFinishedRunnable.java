package unnamed;

import cn.zhui.client3232335.view.InnerWebView;

/** A page of an InnerWebView has loaded: the progress bar goes and its title shows in the title bar. */
final class PageFinishedRunnable implements Runnable {
	private InnerWebViewClient client;

	PageFinishedRunnable(InnerWebViewClient client) {
		this.client = client;
	}

	@Override
	public void run() {
		InnerWebView view = client.webView;
		// the progress bar fills up in steps, then goes (ProgressTask)
		new ProgressTask(view.context).execute(new Integer[] { 100, 10 });
		if (view.OrgTitle.length() > 0)
			view.context.setTitleBar(view.OrgTitle, null);
	}
}
