package unnamed;

import cn.zhui.client3232335.view.ModulePageView;

/**
 * Posted through handler and hands the loaded ActionPage to the view's showLoadResult, together with activity.
 */
final class ModulePageResultPoster implements Runnable {
	private ModulePageLoadRunnable outer;
	private ActionPage result;

	ModulePageResultPoster(ModulePageLoadRunnable outer, ActionPage result) {
		this.outer = outer;
		this.result = result;
	}

	public final void run() {
		outer.view.showLoadResult(ModulePageView.getActivity(outer.view), result);
	}
}
