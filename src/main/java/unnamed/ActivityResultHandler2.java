package unnamed;

import android.content.Intent;

import cn.zhui.client3232335.view.WeShopOrderDetailPage;

public final class ActivityResultHandler2 implements ActivityResultListener {

	final WeShopOrderDetailPage page;

	public ActivityResultHandler2(WeShopOrderDetailPage weshoporderdetailpage)
	{
		super();
		this.page = weshoporderdetailpage;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Reacts only to resultCode 60234. requestCode and data are not read.
		if (resultCode == 60234)
		{
			new Thread(new RequestCodeTask(this, resultCode));
		}
	}

}
