/*
 * Holds the child views of one list row, so an adapter can fill a recycled row through its tag
 * without searching the layout again. The first group of fields serves order list rows.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3232335.view.WeShopMyOrderView;

public final class OrderItemHolder {

	TextView	titleText;
	ImageView	thumbImage;
	TextView	statusText;
	TextView	priceText;
	TextView	countText;
	TextView	detailText;
	TextView	firstActionText;
	TextView	secondActionText;
	// the views of a goods line in an order's detail
	ImageView	image;
	TextView	typeText;
	TextView	nameText;
	TextView	sizeText;
	TextView	firstActionButton;
	TextView	secondActionButton;

	OrderItemHolder(final WeShopMyOrderView view) {

	}

	OrderItemHolder(final OrderDetailAdapter adapter) {
	}
}
