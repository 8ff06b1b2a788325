/*
 * Runs on the UI thread after a failed address update and shows the message of the returned
 * ActionPage through the add view's showMessage.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopReceiverAddressAddView;

final class AddressSaveResultRunnable implements Runnable {

    private AddressSaveTask task;
    private ActionPage result;

    AddressSaveResultRunnable(AddressSaveTask task, ActionPage actionPage)  {
    	this.task = task;
    	result = actionPage;
    }

    public final void run() {
    	WeShopReceiverAddressAddView.showMessage(task.listener.view, WeShopReceiverAddressAddView.getActivity(task.listener.view), result.message);
    }
}
