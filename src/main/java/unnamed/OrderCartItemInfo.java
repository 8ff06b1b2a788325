package unnamed;

import cn.zhui.client3232335.view.WeShopOrderCartView;

/**
 * Entry in a merchantInfos list. The cart adapter shows the first entry's shippingText.
 */
public class OrderCartItemInfo {
	public OrderCartItemInfo(
			WeShopOrderCartView cartView) {
	}

	public String shippingLabel;
	public int kind;
	public String shippingText;
}
