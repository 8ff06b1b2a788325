/*
 * On click, shows the detail screen's loading dialog and starts an AddressDefaultTask on a new
 * thread, which marks the shown address as default.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopReceiverAddressDetailView;

public final class AddressDefaultClickListener implements View.OnClickListener {

    final WeShopReceiverAddressDetailView view;

    public AddressDefaultClickListener(WeShopReceiverAddressDetailView v) {
    	view = v;
    }

    public final void onClick(View v) {
    	WeShopReceiverAddressDetailView.getLoadingDialog(view).show();
        (new Thread(new AddressDefaultTask(this))).start();
    }
}
