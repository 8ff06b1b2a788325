/*
 * Takes the receiver returned to REQUEST_CODE with result code 10002 or 10003. It shows the
 * receiver's name, phone and address in place of the no-receiver hint, and stores its id and the
 * receiver itself in the order data. Only a change of city starts ReceiverFreightTask on a new
 * thread to reprice the order.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.view.WeShopOrderSubmitView;

public final class ReceiverResultListener2
		implements
			ActivityResultListener
{
	public ReceiverResultListener2(WeShopOrderSubmitView view)
	{
		orderView = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Any other request or result code leaves the screen unchanged.
		if ((requestCode != ActionLauncher.REQUEST_CODE) || ((resultCode != 10002) && (resultCode != 10003)))
			return;
		ReceiverInfo receiver = (ReceiverInfo) data
				.getSerializableExtra("ReceiverInfo");
		if (receiver == null)
			return;
		WeShopOrderSubmitView.getReceiverBox(orderView).setVisibility(View.VISIBLE);
		WeShopOrderSubmitView.getReceiverNameLabel(orderView).setVisibility(View.VISIBLE);
		WeShopOrderSubmitView.getReceiverPhoneLabel(orderView).setVisibility(View.VISIBLE);
		WeShopOrderSubmitView.getReceiverAddressLabel(orderView).setVisibility(View.VISIBLE);
		WeShopOrderSubmitView.getNoReceiverHint(orderView).setVisibility(View.GONE);
		WeShopOrderSubmitView.getReceiverNameLabel(orderView).setText(receiver.name);
		WeShopOrderSubmitView.getReceiverPhoneLabel(orderView).setText(receiver.mobile);
		WeShopOrderSubmitView.getReceiverAddressLabel(orderView).setText(receiver.address);
		// The receiver id is stored even when cityId has not changed.
		WeShopOrderSubmitView.setReceiverId(orderView, receiver.id);
		// Setting receiver is what lets SubmitOrderClickListener submit.
		WeShopOrderSubmitView.getOrderData(orderView).receiver = receiver;
		// Refetches only when cityId differs from getCityId(view), so picking another address with the same cityId
		// sends no request.
		if (WeShopOrderSubmitView.getCityId(orderView) == receiver.cityId)
			return;
		// The city is stored before the request, so the next result compares against this city
		// even if the request fails.
		WeShopOrderSubmitView.setCityId(orderView, receiver.cityId);
		new Thread(new ReceiverFreightTask(this)).start();
	}

	final WeShopOrderSubmitView orderView;
}
