package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopReceiverAddressAddView;

/**
 * Loads the top-level city list in the background and opens the city picker when the list has
 * cities.
 */
final class CityLoadRunnable implements Runnable {
	
	final AddressAddCityClickListener listener;
	
	CityLoadRunnable(AddressAddCityClickListener paramAddressAddCityClickListener) {
		this.listener = paramAddressAddCityClickListener;
	}
	
	public final void run() {
		try {
			CityListInfo localCityListInfo = ApiClient.getCityList(WeShopReceiverAddressAddView.getActivity(this.listener.view), 1);
			// A failed status shows the server message. Success with cities starts the picker at
			// level 0 under request code 60234. Success without cities shows the city error.
			if (!localCityListInfo.status.success) {
				WeShopReceiverAddressAddView.getUiHandler(this.listener.view).post(new CityResultRunnable(this, localCityListInfo));
			} else if (localCityListInfo.hasChildren) {
				Intent localIntent = new Intent(WeShopReceiverAddressAddView.getActivity(this.listener.view), BaseActivity.class);
				Bundle localBundle = new Bundle();
				localBundle.putSerializable("cityListInfo", localCityListInfo);
				localBundle.putInt("level", 0);
				localIntent.putExtras(localBundle);
				ActionItem localActionItem = new ActionItem();
				localActionItem.actionType = 200005;
				localIntent.putExtra("ActionItem", localActionItem);
				WeShopReceiverAddressAddView.getActivity(this.listener.view).startActivityForResult(localIntent, ActionLauncher.REQUEST_CODE);
			} else {
				WeShopReceiverAddressAddView.getUiHandler(this.listener.view).post(new CityFailRunnable(this));
			}
			// Dismissed on every path, including exceptions.
			this.listener.view.loadingDialog.dismiss();
		} catch (Exception localException) {
			this.listener.view.loadingDialog.dismiss();
			localException.printStackTrace();
		}
	}

}
