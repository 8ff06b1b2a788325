package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.ModulePageView;

public final class ModulePageContentRunnable implements Runnable {

	private ModulePageView view;

	public ModulePageContentRunnable(final ModulePageView view) {
		this.view = view;
	}

	public final void run() {
		// Non-empty HTML in d.e shows web view f and hides e. Otherwise e is shown, with its own
		// background, image and content.
		if (!ModulePageView.d(view).e.equals("")) {
			ModulePageView.e(view).setVisibility(View.GONE);
			ModulePageView.f(view).setVisibility(View.VISIBLE);
			ModulePageView.f(view).loadDataWithBaseURL(ServerConfig
					.getBaseUrl(ModulePageView.c(view), ""), ModulePageView.d(view).e, "text/html",
					"utf-8", "");
		} else {
			ModulePageView.f(view).setVisibility(View.GONE);
			ModulePageView.e(view).setVisibility(View.VISIBLE);
			// A colour value of 0 counts as unset and leaves the background alone.
			if (ModulePageView.d(view).b != 0x0) {
				ModulePageView.e(view).setBackgroundColor(ModulePageView.d(view).b);
			}

			// The image task runs only when c is neither null nor empty.
			if (ModulePageView.d(view).c != null
					&& !ModulePageView.d(view).c.equals("")) {
				new ImageLoadTask(ModulePageView.c(view), ModulePageView.e(view),
						ModulePageView.d(view).c).execute();
			}
			ModulePageView.g(view).a(ModulePageView.d(view), ModulePageView.c(view));
			ModulePageView.a(view, false);
		}
		// Called after either branch.
		ModulePageView.a(this.view);
	}
}
