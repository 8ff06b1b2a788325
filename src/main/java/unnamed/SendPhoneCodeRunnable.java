/*
 * Asks the server to send a login code to the entered phone number, from a background thread
 * started alongside the resend countdown. The reply's StatusInfo child is read into an ActionPage,
 * which decides whether anything is shown.
 */
package unnamed;

import java.net.URLEncoder;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopLoginView;

final class SendPhoneCodeRunnable implements Runnable {
    final PhoneCodeClickListener parent;

    SendPhoneCodeRunnable(PhoneCodeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getActivity(this.parent.view);
            String phone = WeShopLoginView.getPhoneInput(this.parent.view).getText().toString();
            // The phone is URL-encoded as UTF-8 and followed by the shared query parameters from
            // ServerConfig.
            String url = (ServerConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode.") + ServerConfig.pageExtension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + ServerConfig.getCommonParams(activity);
            ActionPage status = new ActionPage(HttpClient.fetchPage(activity, url, 0, true, false).getChild("StatusInfo"));
            // Only failures are reported, a failed call as a connection error. Success shows
            // nothing, since the countdown is already running.
            if(!status.success) {
                WeShopLoginView.getUiHandler(this.parent.view).post(new SendPhoneCodeResultRunnable(this, status));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The activity is captured for the lambda, so the connection error is built and shown
            // on the UI thread.
            final BaseActivity activity = WeShopLoginView.getActivity(this.parent.view);
            WeShopLoginView.getUiHandler(this.parent.view).post(() -> WeShopLoginView.showMessage(this.parent.view, activity, activity.getString(R.string.bad_connection)));
        }
    }
}
