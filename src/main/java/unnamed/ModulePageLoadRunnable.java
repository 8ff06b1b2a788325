package unnamed;

import cn.zhui.client3232335.view.ModulePageView;

public final class ModulePageLoadRunnable implements Runnable {
	final ModulePageView view;

	public ModulePageLoadRunnable(final ModulePageView view) {
		this.view = view;
	}

	public final void run() {
		try {
			// The load runs only while isLoading is false. setLoading(view, true) is set before the network
			// request.
			if (!ModulePageView.isLoading(view)) {
				ModulePageView.setLoading(view, true);
				ModulePageView.setModule(view, ApiClient.fetchModule(
						ModulePageView.getActivity(view),
						ModulePageView.getApiPath(view),
						ModulePageView.getActionParam(view)));

				// When status.success is false, the result is posted through handler. Otherwise showContent runs here and
				// the dialog closes.
				if (!ModulePageView.getModule(view).status.success) {
					ModulePageView.getHandler(view).post(
							new ModulePageResultPoster(this, ModulePageView.getModule(view).status));
				} else {
					ModulePageView.showContent(view);
					ModulePageView.getLoadingDialog(view).dismiss();
				}
			}
		} catch (Exception ex) {
			// Any exception resets the flag, closes loadingDialog and posts the error dialog through handler.
			ex.printStackTrace();
			ModulePageView.setLoading(view, false);
			ModulePageView.getLoadingDialog(view).dismiss();
			ModulePageView.getHandler(view).post(new ModulePageErrorRunnable(this, ex));
		}
	}
}
