/*
 * Sends the favorite's removeAction.actionParam through ApiClient.requestFavorite. On a successful
 * status it posts FavoriteOffRunnable with the response to the detail view. A failed status does
 * nothing, and exceptions are only printed.
 */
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
			ApiResponse response = ApiClient.requestFavorite(this.view.getContext(),
					WeShopDetailPageView.getDetailData(this.view).favorite.removeAction.actionParam);
			if (response.status.success)
				WeShopDetailPageView.getDetailView(this.view).post(
						new FavoriteOffRunnable(this, response));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
