/*
 * Validates the add-address form and, when it passes, starts saving in the background. Checks run
 * in a fixed order and stop at the first failure with a toast: region ids, then address, name,
 * mobile and postcode. Each text field that passes is copied into the shared receiver info as soon
 * as it is checked, so a rejected click can leave earlier fields already updated.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopReceiverAddressAddView;

public final class AddressSaveClickListener implements View.OnClickListener {

    final WeShopReceiverAddressAddView view;

    public AddressSaveClickListener(WeShopReceiverAddressAddView v) {
    	view = v;
    }

    public final void onClick(View v) {
    	// An id of 0 counts as unset. All three levels must be nonzero, so a pick that filled only
    	// province and city is rejected here.
    	if (WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId == 0 || WeShopReceiverAddressAddView.getReceiverInfo(view).cityId == 0 || WeShopReceiverAddressAddView.getReceiverInfo(view).districtId == 0) {
        	Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.receiver_addr_empty, Toast.LENGTH_SHORT).show();
        	return;
        }
    	// Only an empty field is rejected; text made only of spaces passes this length check.
    	if (WeShopReceiverAddressAddView.getAddressEdit(view).getText().length() == 0) {
    		Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.receiver_address_error, Toast.LENGTH_SHORT).show();
        	return;
    	}
    	WeShopReceiverAddressAddView.getReceiverInfo(view).address = WeShopReceiverAddressAddView.getAddressEdit(view).getText().toString();
    	if (WeShopReceiverAddressAddView.getNameEdit(view).getText().length() == 0) {
    		Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.receiver_name_error, Toast.LENGTH_SHORT).show();
        	return;
    	}
    	WeShopReceiverAddressAddView.getReceiverInfo(view).name = WeShopReceiverAddressAddView.getNameEdit(view).getText().toString();
    	if (WeShopReceiverAddressAddView.getMobileEdit(view).getText().length() == 0) {
    		Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.receiver_phone_error, Toast.LENGTH_SHORT).show();
        	return;
    	}
    	WeShopReceiverAddressAddView.getReceiverInfo(view).mobile = WeShopReceiverAddressAddView.getMobileEdit(view).getText().toString();
    	if (WeShopReceiverAddressAddView.getPostCodeEdit(view).getText().length() == 0) {
    		Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.receiver_postcode_error, Toast.LENGTH_SHORT).show();
        	return;
    	}
    	WeShopReceiverAddressAddView.getReceiverInfo(view).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(view).getText().toString();
    	// Joins the province, city and district texts and the address with single spaces, e.g.
    	// "A", "B", "C" and "12 Road" give "A B C 12 Road".
    	WeShopReceiverAddressAddView.getReceiverInfo(view).fullAddress = WeShopReceiverAddressAddView.getProvinceText(view).getText().toString() + " " + WeShopReceiverAddressAddView.getCityText(view).getText().toString() + " " + WeShopReceiverAddressAddView.getDistrictText(view).getText().toString() + " " + WeShopReceiverAddressAddView.getReceiverInfo(view).address;
    	WeShopReceiverAddressAddView.getReceiverInfo(view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(view);
    	// The dialog shown here is dismissed by AddressSaveTask once the request ends, whatever
    	// the outcome.
    	view.loadingDialog.show();
    	(new Thread(new AddressSaveTask(this))).start();
    }
}
