/*
 * Handles results from city screens started with REQUEST_CODE. Result 10000 is forwarded with its
 * data before finishing, and 10001 simply finishes, so the outcome passes back through each screen
 * that uses this listener; other codes are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3232335.view.WeShopSelectCityView;

public final class CitySelectResultListener implements ActivityResultListener {
	private WeShopSelectCityView view;
	
	public CitySelectResultListener(WeShopSelectCityView view) {
		this.view = view;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == ActionLauncher.REQUEST_CODE) && (resultCode == 10000)) {
			WeShopSelectCityView.getActivity(view).setResult(10000, data);
			WeShopSelectCityView.getActivity(view).finish();
		} else if ((requestCode == ActionLauncher.REQUEST_CODE) && (resultCode == 10001)) {
			WeShopSelectCityView.getActivity(view).finish();
		}
	}
}
