/*
 * A serializable name and value pair; both fields start null.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopOrderSubmitView;

public class OrderSubmitItem implements java.io.Serializable {
	public OrderSubmitItem(WeShopOrderSubmitView view) {
	}

	public String name;
	public String value;
}
