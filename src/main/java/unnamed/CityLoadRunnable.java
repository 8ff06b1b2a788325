/*
 * Background job that loads the top city list and opens the city picker. A failed status shows the
 * server message. A list with children opens the selection screen at level 0 for a result. A
 * successful list without children leads to the city error message.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopReceiverAddressAddView;

final class CityLoadRunnable implements Runnable {
	
	final AddressAddCityClickListener listener;
	
	CityLoadRunnable(AddressAddCityClickListener listener) {
		this.listener = listener;
	}
	
	public final void run() {
		try {
			CityListInfo cityListInfo = ApiClient.getCityList(WeShopReceiverAddressAddView.getActivity(this.listener.view), 1);
			if (!cityListInfo.status.success) {
				WeShopReceiverAddressAddView.getUiHandler(this.listener.view).post(new CityResultRunnable(this, cityListInfo));
			} else if (cityListInfo.hasChildren) {
				Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.listener.view), BaseActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("cityListInfo", cityListInfo);
				bundle.putInt("level", 0);
				intent.putExtras(bundle);
				ActionItem actionItem = new ActionItem();
				actionItem.actionType = ActionLauncher.SELECT_CITY;
				intent.putExtra("ActionItem", actionItem);
				// The picker's answer comes back to AddressAddResultListener, which accepts only
				// result code 10000 under this request code.
				WeShopReceiverAddressAddView.getActivity(this.listener.view).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
			} else {
				WeShopReceiverAddressAddView.getUiHandler(this.listener.view).post(new CityFailRunnable(this));
			}
			// The dialog is dismissed after any of the three branches, and the catch block
			// dismisses it too.
			this.listener.view.loadingDialog.dismiss();
		} catch (Exception e) {
			this.listener.view.loadingDialog.dismiss();
			e.printStackTrace();
		}
	}

}
