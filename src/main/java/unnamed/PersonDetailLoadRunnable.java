package unnamed;

import cn.zhui.client3232335.view.PersonDetailPageView;

public final class PersonDetailLoadRunnable implements Runnable {
	final PersonDetailPageView view;

	public PersonDetailLoadRunnable(final PersonDetailPageView view) {
		this.view = view;
	}

	public final void run() {
		// Runs only while c is false. a(view, true) is set before the request. The request uses
		// d's e, b and h fields, and the other arguments are fixed.
		if (!PersonDetailPageView.c(view)) {
			PersonDetailPageView.a(view, true);
			ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				PersonDetailPageView.a(view, ApiClient.getHtmlPage(PersonDetailPageView.b(view),
						PersonDetailPageView.d(view).zid,
						PersonDetailPageView.d(view).actionId, "",
						PersonDetailPageView.d(view).actionParam,
						1, 0, "",
						"", 200, PersonDetailPageView.d(view), true));
				ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
				// When a.a.a is false, the result is posted through e. Otherwise h.k is handled
				// here, then the flag is reset and dialog f closes.
				if (!PersonDetailPageView.a(view).status.success) {
					ActionPage result = PersonDetailPageView.a(view).status;
					PersonDetailPageView.e(view).post(
							new PersonDetailResultPoster(this, result));
				} else {
					PersonDetailPageView.a(view, PersonDetailPageView.b(view),
							PersonDetailPageView.a(view).html);
					PersonDetailPageView.a(view, false);
					PersonDetailPageView.f(view).dismiss();
				}
			} catch (Exception ex) {
				// Any exception resets the flag, closes f and posts the error dialog through e.
				ex.printStackTrace();
				PersonDetailPageView.a(view, false);
				PersonDetailPageView.f(view).dismiss();
				PersonDetailPageView.e(view).post(
						new PersonDetailErrorRunnable(this, ex));
			}
		}
	}
}
