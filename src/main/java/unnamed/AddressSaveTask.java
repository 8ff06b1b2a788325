/*
 * Background job, started by AddressSaveClickListener after validation, that saves the add-address
 * form. A new address is sent in a request whose URL carries every field; an existing one goes
 * through ApiClient.updateReceiver. Success finishes the activity with result code 10003 for an
 * add, with the receiver info and its new id, or 10001 for an update. A failed status is shown by
 * a runnable posted to the UI handler, and an exception shows the bad-connection message.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class AddressSaveTask implements Runnable {

    final AddressSaveClickListener listener;

    AddressSaveTask(AddressSaveClickListener listener) {
    	this.listener = listener;
    }

    public final void run() {
    	try {
        	// a new address is posted to the server, an existing one is updated
        	if (!WeShopReceiverAddressAddView.isModify(listener.view)) {
                BaseActivity activity = WeShopReceiverAddressAddView.getActivity(listener.view);
                ReceiverInfo receiverInfo = WeShopReceiverAddressAddView.getReceiverInfo(listener.view);
                // The typed fields are URL-encoded, and the ids are appended as they are. Common
                // parameters always come last.
                String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/user/WsReceiverAdd." + ServerConfig.pageExtension
                        + "?Province=" + receiverInfo.provinceId + "&City=" + receiverInfo.cityId + "&District=" + receiverInfo.districtId
                        + "&postCode=" + URLEncoder.encode(receiverInfo.postCode) + "&address=" + URLEncoder.encode(receiverInfo.address)
                        + "&receiverName=" + URLEncoder.encode(receiverInfo.name) + "&mobileNumber=" + URLEncoder.encode(receiverInfo.mobile)
                        + "&areaCode=" + URLEncoder.encode(receiverInfo.areaCode) + "&phoneNumber=" + URLEncoder.encode(receiverInfo.phone) + "&phoneExt=" + URLEncoder.encode(receiverInfo.phoneExt)
                        + "&IsDefault=" + receiverInfo.isDefault + ServerConfig.getCommonParams(activity);
                // The raw response is parsed into a SaveReceiverResult; its status picks the
                // branch and its receiverId becomes the address id.
                SaveReceiverResult saveReceiverResult = new SaveReceiverResult(HttpClient.request(activity, url, 0, true, false));
                if (saveReceiverResult.status.success) {
                    Intent intent = new Intent();
                    // The id is written before the info is put in the intent, so the caller
                    // receives the saved address with its server id.
                    WeShopReceiverAddressAddView.getReceiverInfo(listener.view).id = saveReceiverResult.receiverId;
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
                    WeShopReceiverAddressAddView.getActivity(listener.view).setResult(10003, intent);
                    WeShopReceiverAddressAddView.getActivity(listener.view).finish();
                } else {
                	WeShopReceiverAddressAddView.getUiHandler(listener.view).post(new AddressSaveErrorRunnable(this, saveReceiverResult));
                }
            } else {
                // The update sends the whole receiver info, and the id already on it is kept.
                ActionPage status = ApiClient.updateReceiver(WeShopReceiverAddressAddView.getActivity(listener.view), WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
                if (status.success) {
                    Intent intent = new Intent();
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
                    WeShopReceiverAddressAddView.getActivity(listener.view).setResult(10001, intent);
                    WeShopReceiverAddressAddView.getActivity(listener.view).finish();
                } else {
                	WeShopReceiverAddressAddView.getUiHandler(listener.view).post(new AddressSaveResultRunnable(this, status));
                }
            }
        	// The dialog is dismissed on success and failure alike, and the catch block dismisses
        	// it as well.
        	listener.view.loadingDialog.dismiss();
        } catch (Exception exception) {
        	listener.view.loadingDialog.dismiss();
            exception.printStackTrace();
            final BaseActivity activity = WeShopReceiverAddressAddView.getActivity(listener.view);
            // The activity is captured first so the lambda can load the bad-connection string and
            // show it through the add view.
            WeShopReceiverAddressAddView.getUiHandler(listener.view).post(() -> WeShopReceiverAddressAddView.showMessage(listener.view, activity, activity.getString(R.string.bad_connection)));
        }
    }
}
