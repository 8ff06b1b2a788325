package unnamed;

import cn.zhui.client3232335.view.ModulePageView;

/**
 * Refresh hook that calls ModulePageView.dismissLoadingDialog with the page view.
 */
public final class ModulePageFinishCallback implements RefreshListener {
	private ModulePageView view;

	public ModulePageFinishCallback(final ModulePageView view) {
		this.view = view;
	}

	public final void onRefresh() {
		ModulePageView.dismissLoadingDialog(view);
	}
}
