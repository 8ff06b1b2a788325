/*
 * One payment option row: the label shown and the pay type code that picks its icon and click
 * behavior. The activity argument is ignored.
 */
package unnamed;

import cn.zhui.client3232335.WeShopPayActivity;

final public class PayItem {
	String label;
	int payType;

	public PayItem(WeShopPayActivity activity, String label,
			int payType) {
		this.label = label;
		this.payType = payType;
	}
}
