package unnamed;

import cn.zhui.client3232335.view.WeShopDetailPageView;

public final class DetailImageLoader implements Runnable {
	final WeShopDetailPageView view;

	public DetailImageLoader(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			ApiResponse response = ApiClient.getDetail(this.view.getContext(),
					WeShopDetailPageView.getPageData(this.view).shop.detailRef.detailId);
			// A successful detail result is posted to the detail view, so FavoriteOffRunnable runs
			// on its thread. A failure or exception leaves the view unchanged.
			if (response.result.success)
				WeShopDetailPageView.getDetailView(this.view).post(
						new FavoriteOffRunnable(this, response));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
