package unnamed;

import cn.zhui.client3232335.view.WeShopReceiverAddressDetailView;

/** Runs on the UI handler and shows why the default address was refused. */
final class AddressDefaultResultRunnable implements Runnable {
	private AddressDefaultTask task;
	private ActionPage status;

	AddressDefaultResultRunnable(AddressDefaultTask task, ActionPage status) {
		this.task = task;
		this.status = status;
	}

	public final void run() {
		ActionLauncher.showDialog(WeShopReceiverAddressDetailView.getActivity(task.listener.view), status.message, status);
	}
}
