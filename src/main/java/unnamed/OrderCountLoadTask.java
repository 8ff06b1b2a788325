/*
 * Fetches the profile screen's order counts and posts the outcome to the view's handler. On
 * success, OrderCountUpdateTask fills the badges. On a failure status, the loading view is hidden
 * through the handler and the server message is shown.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopUserInfoView;

final public class OrderCountLoadTask implements Runnable {
	final WeShopUserInfoView view;
	
	public OrderCountLoadTask(WeShopUserInfoView weShopUserInfoView) {
		view = weShopUserInfoView;
	}

	@Override
	public final void run() {
		try {
			final BaseActivity activity = WeShopUserInfoView.getActivity(view);
			// The URL is the base URL for an empty argument, then the wsordernumber path with
			// ServerConfig.pageExtension, then the common query parameters.
			final String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/wsordernumber."
					+ ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(activity);
			final OrderCountResult result = new OrderCountResult(
					HttpClient.request(activity, url, 0, true, false));
			// OrderCountResult is parsed from the raw response, and its status picks between the
			// two branches.
			if (result.status.success) {
				WeShopUserInfoView.getHandler(view).post(
						new OrderCountUpdateTask(this,
								result));
			} else {
				WeShopUserInfoView.getHandler(view).post(() -> WeShopUserInfoView.getLoadingView(view).setVisibility(View.GONE));
				WeShopUserInfoView.showMessage(view, WeShopUserInfoView.getActivity(view), result.status.message);
			}
		} catch (Exception e) {
			// The loading ends, the count views keep their previous state, and the connection error
			// shows.
			e.printStackTrace();
			WeShopUserInfoView.getHandler(view).post(() -> WeShopUserInfoView.getLoadingView(view).setVisibility(View.GONE));
			WeShopUserInfoView.showMessage(view, WeShopUserInfoView.getActivity(view), WeShopUserInfoView.getActivity(view).getString(R.string.bad_connection));
		}
	}
}
