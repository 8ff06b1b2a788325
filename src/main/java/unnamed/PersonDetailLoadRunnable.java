package unnamed;

import cn.zhui.client3232335.view.PersonDetailPageView;

public final class PersonDetailLoadRunnable implements Runnable {
	final PersonDetailPageView view;

	public PersonDetailLoadRunnable(final PersonDetailPageView view) {
		this.view = view;
	}

	public final void run() {
		// Runs only while isLoading is false. setLoading(view, true) is set before the request. The request uses
		// actionItem's zid, actionId and actionParam fields, and the other arguments are fixed.
		if (!PersonDetailPageView.isLoading(view)) {
			PersonDetailPageView.setLoading(view, true);
			ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				PersonDetailPageView.setPageResult(view, ApiClient.getHtmlPage(PersonDetailPageView.getActivity(view),
						PersonDetailPageView.getActionItem(view).zid,
						PersonDetailPageView.getActionItem(view).actionId, "",
						PersonDetailPageView.getActionItem(view).actionParam,
						1, 0, "",
						"", 200, PersonDetailPageView.getActionItem(view), true));
				ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
				// When status.success is false, the result is posted through handler. Otherwise page.html is shown
				// here, then the flag is reset and the dialog closes.
				if (!PersonDetailPageView.getPageResult(view).status.success) {
					PersonDetailPageView.getHandler(view).post(
							new PersonDetailResultPoster(this, PersonDetailPageView.getPageResult(view).status));
				} else {
					PersonDetailPageView.showContent(view, PersonDetailPageView.getActivity(view),
							PersonDetailPageView.getPageResult(view).html);
					PersonDetailPageView.setLoading(view, false);
					PersonDetailPageView.getProgressDialog(view).dismiss();
				}
			} catch (Exception ex) {
				// Any exception resets the flag, closes progressDialog and posts the error dialog through handler.
				ex.printStackTrace();
				PersonDetailPageView.setLoading(view, false);
				PersonDetailPageView.getProgressDialog(view).dismiss();
				PersonDetailPageView.getHandler(view).post(
						new PersonDetailErrorRunnable(this, ex));
			}
		}
	}
}
