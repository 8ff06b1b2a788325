/*
 * Last step of the no-children case: it reaches the add view through CityFailRunnable and
 * CityLoadRunnable and shows the city_error string via showMessage.
 */
package unnamed;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopReceiverAddressAddView;

final class CityToastRunnable implements Runnable {

    private CityFailRunnable task;

    CityToastRunnable(CityFailRunnable task) {
        this.task = task;
    }

    public final void run() {
        WeShopReceiverAddressAddView.showMessage(task.task.listener.view, WeShopReceiverAddressAddView.getActivity(task.task.listener.view), task.task.listener.view.getResources().getString(R.string.city_error));
    }
}
