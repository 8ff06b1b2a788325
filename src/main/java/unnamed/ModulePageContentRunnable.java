package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.ModulePageView;

public final class ModulePageContentRunnable implements Runnable {

	private ModulePageView view;

	public ModulePageContentRunnable(final ModulePageView view) {
		this.view = view;
	}

	public final void run() {
		// Non-empty HTML in module.html shows webView and hides body. Otherwise body is shown, with its own
		// background, image and content.
		if (!ModulePageView.getModule(view).html.equals("")) {
			ModulePageView.getBody(view).setVisibility(View.GONE);
			ModulePageView.getWebView(view).setVisibility(View.VISIBLE);
			ModulePageView.getWebView(view).loadDataWithBaseURL(ServerConfig
					.getBaseUrl(ModulePageView.getActivity(view), ""), ModulePageView.getModule(view).html, "text/html",
					"utf-8", "");
		} else {
			ModulePageView.getWebView(view).setVisibility(View.GONE);
			ModulePageView.getBody(view).setVisibility(View.VISIBLE);
			// A colour value of 0 counts as unset and leaves the background alone.
			if (ModulePageView.getModule(view).backgroundColor != 0x0) {
				ModulePageView.getBody(view).setBackgroundColor(ModulePageView.getModule(view).backgroundColor);
			}

			// The image task runs only when imageUrl is neither null nor empty.
			if (ModulePageView.getModule(view).imageUrl != null
					&& !ModulePageView.getModule(view).imageUrl.equals("")) {
				new ImageLoadTask(ModulePageView.getActivity(view), ModulePageView.getBody(view),
						ModulePageView.getModule(view).imageUrl).execute();
			}
			ModulePageView.getTextView(view).showModule(ModulePageView.getModule(view), ModulePageView.getActivity(view));
			ModulePageView.setLoading(view, false);
		}
		// Called after either branch.
		ModulePageView.dismissLoadingDialog(this.view);
	}
}
