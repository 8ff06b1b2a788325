/*
 * Keeps a coupon row's label so SubmitItemAdapter can reuse recycled rows.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3232335.view.WeShopOrderSubmitView;

public final class SubmitItemHolder {
	TextView label;

	SubmitItemHolder(WeShopOrderSubmitView view) {
		super();
	}

}
