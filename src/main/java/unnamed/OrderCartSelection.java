package unnamed;

import cn.zhui.client3232335.view.WeShopOrderCartView;

/**
 * count starts at 0, and remark starts as an empty string rather than null.
 */
public class OrderCartSelection {

	public OrderCartSelection(WeShopOrderCartView weshoporderview) {
	}

	public int count;
	String remark;
	{
		remark = "";
	}
}
