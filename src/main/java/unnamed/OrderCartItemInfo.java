package unnamed;

import cn.zhui.client3232335.view.WeShopOrderCartView;

/**
 * Entry in a merchantInfos list. The cart adapter shows the first entry's merchantName.
 */
public class OrderCartItemInfo {
	public OrderCartItemInfo(
			WeShopOrderCartView weshoporderview) {
	}

	public String code;
	public int kind;
	public String merchantName;
}
