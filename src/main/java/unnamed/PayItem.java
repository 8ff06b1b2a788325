package unnamed;

import cn.zhui.client3232335.WeShopPayActivity;

final public class PayItem {
	String label;
	int payType;

	public PayItem(WeShopPayActivity paramPaylistActivity, String paramString,
			int paramInt) {
		this.label = paramString;
		this.payType = paramInt;
	}
}
