package unnamed;

import cn.zhui.client3232335.view.ModulePageView;

public final class ModulePageLoadRunnable implements Runnable {
	final ModulePageView view;

	public ModulePageLoadRunnable(final ModulePageView view) {
		this.view = view;
	}

	public final void run() {
		try {
			// The load runs only while h is false. a(view, true) is set before the network
			// request.
			if (!ModulePageView.h(view)) {
				ModulePageView.a(view, true);
				ModulePageView.a(view, ApiClient.fetchModule(
						ModulePageView.c(view),
						ModulePageView.i(view),
						ModulePageView.j(view)));

				// When f.a is false, the result is posted through k. Otherwise l runs here and
				// dialog m closes.
				if (!ModulePageView.d(view).status.success) {
					final ActionPage resultContent = ModulePageView.d(view).status;
					ModulePageView.k(view).post(
							new ModulePageResultPoster(this, resultContent));
				} else {
					ModulePageView.l(view);
					ModulePageView.m(view).dismiss();
				}
			}
		} catch (Exception ex) {
			// Any exception resets the flag, closes m and posts the error dialog through o.
			ex.printStackTrace();
			ModulePageView.a(view, false);
			ModulePageView.m(view).dismiss();
			ModulePageView.o(view).post(new ModulePageErrorRunnable(this, ex));
		}
	}
}
