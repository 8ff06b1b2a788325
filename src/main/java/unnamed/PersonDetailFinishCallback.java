package unnamed;

import cn.zhui.client3232335.view.PersonDetailPageView;

/**
 * Refresh hook that passes a(view) to b(view).a.
 */
public final class PersonDetailFinishCallback implements RefreshListener {
	private PersonDetailPageView view;
	
	public PersonDetailFinishCallback(PersonDetailPageView view) {
		this.view = view;
	}
	
	public final void onRefresh() {
		PersonDetailPageView.b(view).showContentInfo(PersonDetailPageView.a(view));
	}
}
