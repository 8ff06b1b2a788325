package unnamed;

import cn.zhui.client3232335.BaseActivity;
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
		BaseActivity.setProgressVisible(view.context, false);
		if (view.OrgTitle.length() > 0)
			view.context.setTitleBar(view.OrgTitle, null);
	}
}
