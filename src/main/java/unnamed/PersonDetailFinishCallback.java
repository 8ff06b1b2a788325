/*
 * Shows the page result that PersonDetailLoadRunnable stored with setPageResult again, without a
 * new request.
 */
package unnamed;

import cn.zhui.client3232335.view.PersonDetailPageView;

/**
 * Refresh hook that passes getPageResult(view) to getActivity(view).showContentInfo.
 */
public final class PersonDetailFinishCallback implements RefreshListener {
	private PersonDetailPageView view;
	
	public PersonDetailFinishCallback(PersonDetailPageView view) {
		this.view = view;
	}
	
	public final void onRefresh() {
		PersonDetailPageView.getActivity(view).showContentInfo(PersonDetailPageView.getPageResult(view));
	}
}
