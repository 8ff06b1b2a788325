/*
 * Posted when the loaded city list has no children; it posts a CityToastRunnable to the same
 * handler, which shows the city error.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopReceiverAddressAddView;

final class CityFailRunnable implements Runnable {

    final CityLoadRunnable task;

    CityFailRunnable(CityLoadRunnable task) {
    	this.task = task;
    }

    public final void run() {
    	WeShopReceiverAddressAddView.getUiHandler(task.listener.view).post(new CityToastRunnable(this));
    }
}
