/*
 * Opens the receiver-edit screen for the address shown on the detail view. The intent carries
 * "IsModify" as true, the current ReceiverInfo and an ActionItem of type RECEIVER_EDIT. It is
 * started for a result under ActionLauncher.REQUEST_CODE.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopReceiverAddressDetailView;

public final class AddressEditClickListener implements View.OnClickListener {

    private WeShopReceiverAddressDetailView view;

    public AddressEditClickListener(WeShopReceiverAddressDetailView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        WeShopReceiverAddressDetailView.getLoadingDialog(view).show();
        Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(view), BaseActivity.class);
        intent.putExtra("IsModify", true);
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(view));
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = ActionLauncher.RECEIVER_EDIT;
        intent.putExtra("ActionItem", actionItem);
        WeShopReceiverAddressDetailView.getActivity(view).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
        // The loading dialog is shown and dismissed within this same click, around the start call.
        WeShopReceiverAddressDetailView.getLoadingDialog(view).dismiss();
    }
}
