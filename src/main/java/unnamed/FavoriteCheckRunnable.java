package unnamed;

import cn.zhui.client3232335.view.WeShopDetailPageView;

/**
 * Runnable that sends the favorite request for the current item.
 *
 */
public final class FavoriteCheckRunnable implements Runnable {
	
	/**
	 * Detail view for current item.
	 */
	final WeShopDetailPageView view;
	
	/**
	 * Constructor.
	 */
	public FavoriteCheckRunnable(WeShopDetailPageView view) {
		this.view = view;
	}
	
	/**
	 * Sends the favorite request and updates the UI on success.
	 */
	@Override
	public final void run() {
		// Makes a network call, so it must run off the main thread. A failed or unsuccessful
		// request changes nothing and shows nothing.
		try {	
			// collectAction must be non-null; otherwise the exception is caught and only printed.
			ApiResponse result = ApiClient.requestFavorite(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetailData(view).favorite.collectAction.actionParam);
			if (result.status.success) {
				WeShopDetailPageView.getUiHandler(view).post(new FavoriteOnRunnable(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
}
