package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.view.WeShopOrderSubmitView;

public final class ReceiverResultListener2
		implements
			ActivityResultListener
{
	public ReceiverResultListener2(WeShopOrderSubmitView paramOrderSubmitView)
	{
		orderView = paramOrderSubmitView;
	}

	@Override
	public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
	{
		// Handles only request 60234 returning 10002 or 10003. Other results, and a missing
		// ReceiverInfo, are ignored.
		if ((paramInt1 != ActionLauncher.REQUEST_CODE) || ((paramInt2 != 10002) && (paramInt2 != 10003)))
			return;
		ReceiverInfo localReceiverInfo = (ReceiverInfo) paramIntent
				.getSerializableExtra("ReceiverInfo");
		if (localReceiverInfo == null)
			return;
		WeShopOrderSubmitView.v(orderView).setVisibility(View.VISIBLE);
		WeShopOrderSubmitView.w(orderView).setVisibility(View.VISIBLE);
		WeShopOrderSubmitView.x(orderView).setVisibility(View.VISIBLE);
		WeShopOrderSubmitView.y(orderView).setVisibility(View.VISIBLE);
		WeShopOrderSubmitView.z(orderView).setVisibility(View.GONE);
		WeShopOrderSubmitView.w(orderView).setText(localReceiverInfo.name);
		WeShopOrderSubmitView.x(orderView).setText(localReceiverInfo.mobile);
		WeShopOrderSubmitView.y(orderView).setText(localReceiverInfo.address);
		// The receiver id is stored even when e has not changed.
		WeShopOrderSubmitView.a(orderView, (long) localReceiverInfo.id);
		WeShopOrderSubmitView.getOrderData(orderView).receiver = localReceiverInfo;
		// Refetches only when e differs from A(view), so picking another address with the same e
		// sends no request.
		if (WeShopOrderSubmitView.A(orderView) == localReceiverInfo.cityId)
			return;
		WeShopOrderSubmitView.b(orderView, localReceiverInfo.cityId);
		new Thread(new ReceiverFreightTask(this)).start();
	}

	final WeShopOrderSubmitView orderView;
}
