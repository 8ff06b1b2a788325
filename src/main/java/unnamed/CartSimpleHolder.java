/*
 * Keeps a coupon row's label view as the row's tag for CartSimpleAdapter.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3232335.view.WeShopOrderCartView;

public final class CartSimpleHolder {
	TextView label;

	CartSimpleHolder(WeShopOrderCartView view) {
		super();
	}

}
