package unnamed;

import cn.zhui.client3232335.view.ModulePageView;

/**
 * Behaves exactly like ModulePageLoadCallback and also calls ModulePageView.reload.
 */
public final class ModulePageLoadCallbackAlt implements RetryListener {

	private ModulePageView view;

	public ModulePageLoadCallbackAlt(final ModulePageView view) {
		this.view = view;
	}

	public final void onRetry() {
		ModulePageView.reload(view);
	}
}
