/*
 * One row of the pay list: its label and the pay type that picks its drawable and click behavior.
 * The activity argument is unused.
 */
package unnamed;

import cn.zhui.client3232335.PaylistActivity;

final public class PayListItem {
	String label;
	int payType;

	public PayListItem(PaylistActivity activity,
			String label, int payType) {
		this.label = label;
		this.payType = payType;
	}
}
