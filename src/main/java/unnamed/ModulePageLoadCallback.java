package unnamed;

import cn.zhui.client3232335.view.ModulePageView;

/**
 * Retry hook that calls ModulePageView.reload with the page view.
 */
public final class ModulePageLoadCallback implements RetryListener {

	private ModulePageView view;

	public ModulePageLoadCallback(final ModulePageView view) {
		this.view = view;
	}

	public final void onRetry() {
		ModulePageView.reload(view);
	}
}
