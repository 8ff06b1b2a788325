package unnamed;

import cn.zhui.client3232335.view.PersonDetailPageView;

/**
 * Posted through handler and hands the loaded ActionPage to the view's showLoadResult, together with activity.
 */
final class PersonDetailResultPoster implements Runnable {
	private PersonDetailLoadRunnable outer;
	private ActionPage result;

	PersonDetailResultPoster(PersonDetailLoadRunnable outer, ActionPage result) {
		this.outer = outer;
		this.result = result;
	}

	public final void run() {
		outer.view.showLoadResult(PersonDetailPageView.getActivity(outer.view), result);
	}
}
