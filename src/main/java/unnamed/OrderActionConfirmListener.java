/*
 * Runs an order group's second action once the user confirms the dialog. First it appends itemid,
 * OID and toUID to that action's parameter string, each only when the key is not already in it.
 * The item and order ids come from the group's first item, and toUID from the group's user id.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.WeShopMyOrderView;

final class OrderActionConfirmListener implements
		DialogInterface.OnClickListener {

	private SecondActionClickListener	source;

	OrderActionConfirmListener(final SecondActionClickListener source) {

		this.source = source;

	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {

		// indexOf is a plain substring test. Because the action object is changed in place,
		// confirming twice does not add a key a second time.
		if (source.group.actions.get(1).actionParam.indexOf("itemid") < 0) {
			source.group.actions.get(1).actionParam += "&itemid="
					+ source.group.items.get(0).itemId;
		}
		if (source.group.actions.get(1).actionParam.indexOf("OID") < 0) {
			source.group.actions.get(1).actionParam += "&OID="
					+ source.group.items.get(0).orderId;
		}
		if (source.group.actions.get(1).actionParam.indexOf("toUID") < 0) {
			source.group.actions.get(1).actionParam += "&toUID="
					+ source.group.userId;
		}
		// The action is flagged as submitted before it is launched with the order view's
		// parameters.
		source.group.actions.get(1).submitted = true;
		ActionLauncher.launchWithParams(source.adapter.activity,
				source.group.actions.get(1),
				WeShopMyOrderView.getParams(source.adapter.view),
				null, null);
	}

}
