package unnamed;

import android.widget.Toast;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopDetailPageView;

/**
 * Runnable that updates the UI after the item was added to favorites.
 *
 */
final class FavoriteOnRunnable implements Runnable {
	
	/**
	 * The runnable that sent the favorite request.
	 */
	private FavoriteCheckRunnable task;

	/**
	 * The result of the favorite request.
	 */
	private ApiResponse result;
	
	/**
	 * Constructor.
	 * 
	 * @param task The runnable that sent the favorite request.
	 * @param result The result of the favorite request.
	 */
	FavoriteOnRunnable(FavoriteCheckRunnable task, ApiResponse result) {
		this.task = task;
		this.result = result;
	}

	/**
	 * Set UI when the request finished.
	 * 
	 * Resume from favorite off to on.
	 */
	@Override
	public final void run() {
		// Runs on the main thread through the handler, after FavoriteCheckRunnable got a
		// successful response.
		Toast.makeText(WeShopDetailPageView.getActivity(task.view), WeShopDetailPageView.getActivity(task.view).getResources().getString(R.string.collectSuccess), Toast.LENGTH_SHORT).show();
		WeShopDetailPageView.getFavoriteButton(task.view).setText(R.string.removeFavorites);
		WeShopDetailPageView.getDetailData(task.view).favorite.collected = true;
		// The previous removeAction is kept when the response carries none, so removing from
		// favorites still has an action to use.
		if (result.removeAction != null)
			WeShopDetailPageView.getDetailData(task.view).favorite.removeAction = result.removeAction;
	}
}
