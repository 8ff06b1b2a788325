package unnamed;

import cn.zhui.client3232335.view.ModulePageView;

/**
 * Posted through k and hands the loaded ActionPage to the view's a, together with c.
 */
final class ModulePageResultPoster implements Runnable {
	private ModulePageLoadRunnable outer;
	private ActionPage result;

	ModulePageResultPoster(ModulePageLoadRunnable outer, ActionPage result) {
		this.outer = outer;
		this.result = result;
	}

	public final void run() {
		outer.view.a(ModulePageView.c(outer.view), result);
	}
}
