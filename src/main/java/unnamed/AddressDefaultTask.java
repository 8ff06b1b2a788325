/*
 * Background job that marks the shown receiver address as default and sends the update to the
 * server. On success the detail activity returns result code 10003 with an empty intent and
 * finishes. On failure the returned status goes to the UI thread in an
 * AddressDefaultResultRunnable.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3232335.view.WeShopReceiverAddressDetailView;

final class AddressDefaultTask implements Runnable {

    final AddressDefaultClickListener listener;

    AddressDefaultTask(AddressDefaultClickListener listener) {
    	this.listener = listener;
    }

    public final void run() {
    	// The flag is set on the shared receiver info before the call, so it stays true even when
    	// the update fails or throws.
    	WeShopReceiverAddressDetailView.getReceiverInfo(listener.view).isDefault = true;
	    try {
        	ActionPage status = ApiClient.updateReceiver(WeShopReceiverAddressDetailView.getActivity(listener.view), WeShopReceiverAddressDetailView.getReceiverInfo(listener.view));
        	if (status.success) {
            	Intent intent = new Intent();
            	WeShopReceiverAddressDetailView.getActivity(listener.view).setResult(10003, intent);
            	WeShopReceiverAddressDetailView.getActivity(listener.view).finish();
        	} else {
        		WeShopReceiverAddressDetailView.getUiHandler(listener.view).post(new AddressDefaultResultRunnable(this, status));
            }
        	WeShopReceiverAddressDetailView.getLoadingDialog(listener.view).dismiss();
        } catch (Exception exception) {
        	WeShopReceiverAddressDetailView.getLoadingDialog(listener.view).dismiss();
            exception.printStackTrace();
        }
    }
}
