package unnamed;

import cn.zhui.client3232335.view.PersonDetailPageView;

/**
 * Posted through e and hands the loaded ActionPage to the view's a, together with b.
 */
final class PersonDetailResultPoster implements Runnable {
	private PersonDetailLoadRunnable outer;
	private ActionPage result;

	PersonDetailResultPoster(PersonDetailLoadRunnable outer, ActionPage result) {
		this.outer = outer;
		this.result = result;
	}

	public final void run() {
		outer.view.showLoadResult(PersonDetailPageView.b(outer.view), result);
	}
}
