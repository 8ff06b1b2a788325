package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

/**
 * The OnClickListener that shows the purchase panel when it is hidden,
 * otherwise adds the selected item to the cart.
 *
 */
public final class ExpandClickListener2 implements View.OnClickListener {
	final WeShopDetailPageView view;

	/**
	 * Constructor
	 * 
	 * @param view
	 *            The detail view.
	 */
	public ExpandClickListener2(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {

		// The first click only opens the panel; later clicks, while it is visible, add to the
		// cart.
		if (WeShopDetailPageView.isPanelCollapsed(view)) {
			WeShopDetailPageView.getBuyPanel(view).setVisibility(View.VISIBLE);
			// setRotation exists only from API 11, hence the version check.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) WeShopDetailPageView.getArrowView(view).setRotation(180.0F);
			new HeightAnimateTask(view).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getBuyPanel(view).getHeight())),
					Integer.valueOf(15)});
		} else {
			// The dialog is shown on the main thread before the request starts on its own worker
			// thread.
			WeShopDetailPageView.getProgressDialog(view).show();
			new Thread(new AddToCartRunnable(this)).start();
		}
	}
}
