package unnamed;

import cn.zhui.client3232335.PaylistActivity;

final public class PayListItem {
	String label;
	int payType;

	public PayListItem(PaylistActivity paramPaylistActivity,
			String paramString, int paramInt) {
		this.label = paramString;
		this.payType = paramInt;
	}
}
