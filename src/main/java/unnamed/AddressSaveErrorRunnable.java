/*
 * Runs on the UI thread after a failed new-address post and shows the server's status message from
 * the SaveReceiverResult through the add view's showMessage.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopReceiverAddressAddView;

final class AddressSaveErrorRunnable implements Runnable {

    private AddressSaveTask task;
    private SaveReceiverResult result;

    AddressSaveErrorRunnable(AddressSaveTask task, SaveReceiverResult saveReceiverResult) {
    	this.task = task;
    	result = saveReceiverResult;
    }

    public final void run() {
    	WeShopReceiverAddressAddView.showMessage(task.listener.view, WeShopReceiverAddressAddView.getActivity(task.listener.view), result.status.message);
    }
}
