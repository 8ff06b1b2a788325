package unnamed;

import android.widget.Toast;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopDetailPageView;

/**
 * Runnable that updates the UI after the item was removed from favorites.
 *
 */
final class FavoriteOffRunnable implements Runnable {

	/**
	 * The result of the favorite request.
	 */
	private ApiResponse result;
	
	/**
	 * The runnable that sent the favorite request.
	 */
	private DetailImageLoader task;
	
	/**
	 * Constructor.
	 * 
	 * @param task The runnable that sent the favorite request.
	 * @param result The result of the favorite request.
	 */
	FavoriteOffRunnable(DetailImageLoader task, ApiResponse result) {
		this.task = task;
		this.result = result;
	}

	/**
	 * Set UI when the request finished.
	 * 
	 * Resume from favorite on to off.
	 */
	@Override
	public final void run() {
		// Posted to the handler because it shows a toast and changes the favorite button, which
		// must happen on the main thread.
		Toast.makeText(task.view.getContext(), WeShopDetailPageView.getActivity(task.view).getResources().getString(R.string.collect_cancel), Toast.LENGTH_SHORT).show();
		WeShopDetailPageView.getFavoriteButton(task.view).setText(R.string.collectItem);
		WeShopDetailPageView.getDetailData(task.view).favorite.collected = false;
		// The previous collectAction is kept when the response carries none, so a later add to
		// favorites still has params to send.
		if (result.collectAction != null)
			WeShopDetailPageView.getDetailData(task.view).favorite.collectAction = result.collectAction;
	}
}
