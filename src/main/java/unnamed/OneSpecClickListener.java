/*
 * Handles a tap on one of the detail view's second-specification buttons: toggles it as a
 * radio-style choice, then enables only the first-specification buttons whose SKU exists together
 * with it. SKU data sits in a flat table indexed as firstIndex * secondSpecValues.size() +
 * secondIndex, and when both indexes are set the stock text, quantity limit, unit price, total and
 * SKU id on the view are updated. Clearing the choice restores the base price, a quantity limit of
 * 99999 and SKU id -1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.component.MyBorderTextView;
import cn.zhui.client3232335.view.WeShopDetailPageView;

/**
 * OnClickListener for the buttons of the second specification.
 *
 */
public final class OneSpecClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;
	
	/**
	 * Constructor.
	 * @param view Detail view.
	 */
	public OneSpecClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		MyBorderTextView btn = (MyBorderTextView) v;
		// Tapping the checked button clears the choice: index -1, empty stock text and every
		// first-spec button enabled again.
		if (btn.isCheckedState()) {
			btn.setChecked(false);
			WeShopDetailPageView.setSecondSpecIndex(view, -1);
			WeShopDetailPageView.getStockText(view).setText("");
			btn.invalidate();
			for (MyBorderTextView button : WeShopDetailPageView.getFirstSpecButtons(view))
				button.setEnabled(true);
		} else {
			// Otherwise checks only the tapped button, found by reference, records its index and
			// unchecks all the others.
			for (int i = 0; i < WeShopDetailPageView.getSecondSpecButtons(view).length; i++) {
				if (v != WeShopDetailPageView.getSecondSpecButtons(view)[i]) {
					WeShopDetailPageView.getSecondSpecButtons(view)[i].setChecked(false);
					WeShopDetailPageView.getSecondSpecButtons(view)[i].invalidate();
				} else {
					WeShopDetailPageView.getSecondSpecButtons(view)[i].setChecked(true);
					WeShopDetailPageView.setSecondSpecIndex(view, i);
					WeShopDetailPageView.getSecondSpecButtons(view)[i].invalidate();
				}
			}
		}
		if (WeShopDetailPageView.getSecondSpecIndex(view) != -1) {
			for (int i = 0; i < WeShopDetailPageView.getDetailData(view).sku.firstSpecValues.size(); i++) {
				// Example: with 3 first values, 2 second values and second index 1, slots 1, 3 and
				// 5 are checked; a null slot disables that first-spec button.
				if (WeShopDetailPageView.getDetailData(view).sku.skuTable[i * WeShopDetailPageView.getDetailData(view).sku.secondSpecValues.size() + WeShopDetailPageView.getSecondSpecIndex(view)] == null) {
					WeShopDetailPageView.getFirstSpecButtons(view)[i].setEnabled(false);
				} else {
					WeShopDetailPageView.getFirstSpecButtons(view)[i].setEnabled(true);
				}
			}
			if (WeShopDetailPageView.getFirstSpecIndex(view) != -1) {
				int stock = WeShopDetailPageView.getDetailData(view).sku.skuTable[WeShopDetailPageView.getFirstSpecIndex(view) * WeShopDetailPageView.getDetailData(view).sku.secondSpecValues.size() + WeShopDetailPageView.getSecondSpecIndex(view)].stock;
				// Each '#' in the selected string resource is replaced by the stock count, and the
				// same stock becomes the picker's maximum.
				WeShopDetailPageView.getStockText(view).setText(WeShopDetailPageView.getActivity(view).getString(R.string.selected).replace("#", String.valueOf(stock)));
				WeShopDetailPageView.getQuantityPicker(view).setMax(stock);
				 WeShopDetailPageView.setUnitPrice(view, Double.parseDouble(WeShopDetailPageView.getDetailData(view).sku.skuTable[WeShopDetailPageView.getFirstSpecIndex(view) * WeShopDetailPageView.getDetailData(view).sku.secondSpecValues.size() + WeShopDetailPageView.getSecondSpecIndex(view)].price));
				 // The total is unit price times the current quantity with two decimals, e.g. 12.5
				 // and 3 give 37.50 after the currency.
				 WeShopDetailPageView.getPriceText(view).setText(WeShopDetailPageView.getDetailData(view).sku.price.currency + String.format("%.2f", WeShopDetailPageView.getUnitPrice(view) * (WeShopDetailPageView.getQuantityPicker(view).getValue())));
				 WeShopDetailPageView.setSkuId(view, WeShopDetailPageView.getDetailData(view).sku.skuTable[WeShopDetailPageView.getFirstSpecIndex(view) * WeShopDetailPageView.getDetailData(view).sku.secondSpecValues.size() + WeShopDetailPageView.getSecondSpecIndex(view)].id);
			} 
		} else {
			WeShopDetailPageView.getQuantityPicker(view).setMax(99999);
			WeShopDetailPageView.setUnitPrice(view, Double.parseDouble(WeShopDetailPageView.getDetailData(view).sku.price.value));
			WeShopDetailPageView.getPriceText(view).setText(WeShopDetailPageView.getDetailData(view).sku.price.currency + String.format("%.2f", WeShopDetailPageView.getUnitPrice(view) * (WeShopDetailPageView.getQuantityPicker(view).getValue())));
			WeShopDetailPageView.setSkuId(view, -1L);
		}
	}
}
