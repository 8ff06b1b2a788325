package unnamed;

import cn.zhui.client3232335.BaseActivity;

/** A page of an InnerWebView could not load: the progress bar goes and the error's message shows. */
final class ReceivedErrorRunnable implements Runnable {
	private InnerWebViewClient client;
	private String description;

	ReceivedErrorRunnable(InnerWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public void run() {
		BaseActivity.setProgressVisible(client.webView.context, false);
		ActionLauncher.showDialog(client.webView.context, description, null);
	}
}
