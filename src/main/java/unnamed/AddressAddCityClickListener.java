/*
 * Handles a click on the add-address form's region field by showing the loading dialog and
 * fetching the city list on a new background thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopReceiverAddressAddView;

public final class AddressAddCityClickListener implements View.OnClickListener {

    final WeShopReceiverAddressAddView view;

    public AddressAddCityClickListener(WeShopReceiverAddressAddView v) {
    	view = v;
    }

    public final void onClick(View v) {
    	view.loadingDialog.show();
        (new Thread(new CityLoadRunnable(this))).start();
    }
}
