package unnamed;

import cn.zhui.client3232335.view.PersonDetailPageView;

/**
 * Retry hook that calls a with the view and b(view).
 */
public final class PersonDetailLoadCallback implements RetryListener {
	private PersonDetailPageView view;
	
	public PersonDetailLoadCallback(PersonDetailPageView view) {
		this.view = view;
	}
	
	public final void onRetry() {
		PersonDetailPageView.a(view, PersonDetailPageView.b(view));
	}
}
