/*
 * On each touch of the detail page, dismisses the activity's popup. The popup window is made
 * non-touchable only when the spinner is visible with a selection other than position 0; otherwise
 * it stays touchable.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3232335.view.WeShopDetailPageView;

public final class DetailTouchListener implements OnTouchCallback {
	private WeShopDetailPageView view;

	public DetailTouchListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onTouchEvent(MotionEvent event) {
		WeShopDetailPageView.getActivity(this.view).dismissPopup();
		if ((WeShopDetailPageView.isSpinnerVisible(this.view))
				&& (WeShopDetailPageView.getSpinner(this.view)
						.getSelectedItemPosition() != 0))
			WeShopDetailPageView.getActivity(this.view).popupWindow
					.setTouchable(false);
		else
			WeShopDetailPageView.getActivity(this.view).popupWindow
					.setTouchable(true);
	}
}
