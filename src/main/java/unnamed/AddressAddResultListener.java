/*
 * Applies the region picked on the city-selection screen to the add-address form. It takes only a
 * result for ActionLauncher.REQUEST_CODE with result code 10000. The "preCity" list holds up to
 * three CityItem levels, and each level present sets both the matching text view and the matching
 * id on the receiver info.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3232335.view.WeShopReceiverAddressAddView;

public final class AddressAddResultListener implements ActivityResultListener {

    private WeShopReceiverAddressAddView view;

    public AddressAddResultListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == ActionLauncher.REQUEST_CODE && resultCode == 10000) {
            // The stored list is replaced even when the extra is missing; a null or empty list
            // then changes no text and no id.
            WeShopReceiverAddressAddView.setSelectedCities(view, intent.getParcelableArrayListExtra("preCity"));
            if (WeShopReceiverAddressAddView.getSelectedCities(view) != null && WeShopReceiverAddressAddView.getSelectedCities(view).size() > 0) {
                WeShopReceiverAddressAddView.getProvinceText(view).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(0)).name);
                WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(0)).id;
                // Each deeper level needs the one before it. With two items, province and city are
                // set, but the district text and id keep their old values.
                if (WeShopReceiverAddressAddView.getSelectedCities(view).size() > 1) {
                    WeShopReceiverAddressAddView.getCityText(view).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(1)).name);
                    WeShopReceiverAddressAddView.getReceiverInfo(view).cityId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(1)).id;
                    if (WeShopReceiverAddressAddView.getSelectedCities(view).size() > 2) {
                    	WeShopReceiverAddressAddView.getDistrictText(view).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(2)).name);
                        WeShopReceiverAddressAddView.getReceiverInfo(view).districtId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(2)).id;
                    }
                }
            }
        }
    }
}
