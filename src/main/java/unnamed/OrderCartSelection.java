package unnamed;

import cn.zhui.client3232335.view.WeShopOrderCartView;

/**
 * merchantId starts at 0, and remark starts as an empty string rather than null.
 */
public class OrderCartSelection {

	public OrderCartSelection(WeShopOrderCartView cartView) {
	}

	public int merchantId;
	String remark;
	{
		remark = "";
	}
}
