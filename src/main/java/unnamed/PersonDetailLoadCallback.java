package unnamed;

import cn.zhui.client3232335.view.PersonDetailPageView;

/**
 * Retry hook that calls startLoading with the view and getActivity(view).
 */
public final class PersonDetailLoadCallback implements RetryListener {
	private PersonDetailPageView view;
	
	public PersonDetailLoadCallback(PersonDetailPageView view) {
		this.view = view;
	}
	
	public final void onRetry() {
		PersonDetailPageView.startLoading(view, PersonDetailPageView.getActivity(view));
	}
}
