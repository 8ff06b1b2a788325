package unnamed;

import android.content.Intent;

import cn.zhui.client3232335.view.WeShopOrderDetailPage;

public final class ActivityResultHandler2 implements ActivityResultListener {

	final WeShopOrderDetailPage page;

	public ActivityResultHandler2(WeShopOrderDetailPage page)
	{
		super();
		this.page = page;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Reacts only to requestCode 60234, a screen opened for a result; RequestCodeTask then checks
		// the result code. data is not read.
		if (requestCode == ActionLauncher.REQUEST_CODE)
		{
			new Thread(new RequestCodeTask(this, resultCode)).start();
		}
	}

}
