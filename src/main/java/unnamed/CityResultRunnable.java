/*
 * Runs on the UI thread when the city list request reports failure and shows that list's status
 * message through the add view's showMessage.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopReceiverAddressAddView;

final class CityResultRunnable implements Runnable {

    private CityLoadRunnable task;
    private CityListInfo cityInfo;

    CityResultRunnable(CityLoadRunnable task, CityListInfo cityListInfo)  {
    	this.task = task;
    	cityInfo = cityListInfo;
    }

    public final void run() {
    	WeShopReceiverAddressAddView.showMessage(task.listener.view, WeShopReceiverAddressAddView.getActivity(task.listener.view), this.cityInfo.status.message);
    }
}
