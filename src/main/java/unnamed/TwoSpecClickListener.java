/*
 * Handles a tap on one of the detail view's first-specification buttons: toggles it as a
 * radio-style choice and, when the item has a second specification, has the view update the
 * second-spec buttons. Once every needed index is set, it reads the SKU from a flat table with a
 * stride of secondSpecValues.size(), or 1 for items without a second specification. It then
 * updates stock, quantity limit, unit price, total and SKU id. Clearing the choice restores the
 * base price, a 99999 quantity limit and SKU id -1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.component.MyBorderTextView;
import cn.zhui.client3232335.view.WeShopDetailPageView;

/**
 * OnClickListener for the buttons of the first specification.
 *
 */
public final class TwoSpecClickListener implements View.OnClickListener {
	
	private WeShopDetailPageView view;
	
	/**
	 * Constructor.
	 * 
	 * @param view Detail view.
	 */
	public TwoSpecClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		MyBorderTextView btn = (MyBorderTextView) v;
		// Unchecking also drops the SKU id at once and, for two-spec items, re-enables every
		// second-spec button.
		if (btn.isCheckedState()) {
			btn.setChecked(false);
			WeShopDetailPageView.setFirstSpecIndex(view, -1);
			WeShopDetailPageView.setSkuId(view, -1L);
			WeShopDetailPageView.getStockText(view).setText("");
			btn.invalidate();
			if (WeShopDetailPageView.getDetailData(view).sku.hasSecondSpec) {
				for (MyBorderTextView button : WeShopDetailPageView.getSecondSpecButtons(view))
					button.setEnabled(true);
			}
		} else {
			// Picks the tapped button by reference and unchecks every other first-spec button.
			for (int i = 0; i < WeShopDetailPageView.getFirstSpecButtons(view).length; i++) {
				if (v != WeShopDetailPageView.getFirstSpecButtons(view)[i]) {
					WeShopDetailPageView.getFirstSpecButtons(view)[i].setChecked(false);
					WeShopDetailPageView.getFirstSpecButtons(view)[i].invalidate();
				} else {
					WeShopDetailPageView.getFirstSpecButtons(view)[i].setChecked(true);
					WeShopDetailPageView.setFirstSpecIndex(view, i);
					WeShopDetailPageView.getFirstSpecButtons(view)[i].invalidate();
				}
			}
		}
		if (WeShopDetailPageView.getFirstSpecIndex(view) != -1) {
			if (WeShopDetailPageView.getDetailData(view).sku.hasSecondSpec) {
				WeShopDetailPageView.updateSecondSpecButtons(view);
			}
			// Pricing waits until a second-spec value is chosen, unless the item has none; with
			// only a first pick, stock and price stay unchanged.
			if (WeShopDetailPageView.getSecondSpecIndex(view) != -1 || !WeShopDetailPageView.getDetailData(view).sku.hasSecondSpec) {
				SkuInfo[] specs = WeShopDetailPageView.getDetailData(view).sku.skuTable;
				// Example: with 4 second values, first index 2 and second index 1 give slot 2 * 4
				// + 1 = 9; without a second spec, first index 2 is slot 2.
				int basePos = WeShopDetailPageView.getFirstSpecIndex(view) * (WeShopDetailPageView.getDetailData(view).sku.hasSecondSpec ? WeShopDetailPageView.getDetailData(view).sku.secondSpecValues.size() : 1);
				int stock = specs[basePos + (WeShopDetailPageView.getDetailData(view).sku.hasSecondSpec ? WeShopDetailPageView.getSecondSpecIndex(view) : 0)].stock;
				WeShopDetailPageView.getStockText(view).setText(WeShopDetailPageView.getActivity(view).getString(R.string.selected).replace("#", String.valueOf(stock)));
				WeShopDetailPageView.getQuantityPicker(view).setMax(stock);
				WeShopDetailPageView.setUnitPrice(view, Double.parseDouble(WeShopDetailPageView.getDetailData(view).sku.skuTable[basePos + (WeShopDetailPageView.getDetailData(view).sku.hasSecondSpec ? WeShopDetailPageView.getSecondSpecIndex(view) : 0)].price));
				WeShopDetailPageView.getPriceText(view).setText(WeShopDetailPageView.getDetailData(view).sku.price.currency + String.format("%.2f", WeShopDetailPageView.getUnitPrice(view) * (WeShopDetailPageView.getQuantityPicker(view).getValue())));
				WeShopDetailPageView.setSkuId(view, WeShopDetailPageView.getDetailData(view).sku.skuTable[WeShopDetailPageView.getFirstSpecIndex(view) * (WeShopDetailPageView.getDetailData(view).sku.hasSecondSpec ? WeShopDetailPageView.getDetailData(view).sku.secondSpecValues.size() : 1) + (WeShopDetailPageView.getDetailData(view).sku.hasSecondSpec ? WeShopDetailPageView.getSecondSpecIndex(view) : 0)].id);
			}
		} else {
			WeShopDetailPageView.getQuantityPicker(view).setMax(99999);
			// Parses the item's base price string; a value that is not a number makes parseDouble
			// throw NumberFormatException.
			WeShopDetailPageView.setUnitPrice(view, Double.parseDouble(WeShopDetailPageView.getDetailData(view).sku.price.value));
			WeShopDetailPageView.getPriceText(view).setText(WeShopDetailPageView.getDetailData(view).sku.price.currency + String.format("%.2f", WeShopDetailPageView.getUnitPrice(view) * (WeShopDetailPageView.getQuantityPicker(view).getValue())));
			WeShopDetailPageView.setSkuId(view, -1L);
		}
	}
}
