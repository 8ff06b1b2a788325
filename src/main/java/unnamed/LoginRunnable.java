/*
 * Sends the entered phone number and code to the login endpoint, then posts a success or failure
 * runnable to the login view's UI handler. Any exception shows the connection error instead.
 */
package unnamed;

import java.net.URLEncoder;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.MyApplication;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopLoginView;

final class LoginRunnable implements Runnable {
    final LoginClickListener2 parent;

    LoginRunnable(LoginClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getActivity(this.parent.view);
            String phone = WeShopLoginView.getPhoneInput(this.parent.view).getText().toString();
            String code = WeShopLoginView.getCodeInput(this.parent.view).getText().toString();
            // Both inputs are URL-encoded as UTF-8, so a phone of "+86 1" is sent as "%2B86+1";
            // the shared query parameters from ServerConfig follow the code.
            String url = (ServerConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginByPhone.") + ServerConfig.pageExtension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8") + ServerConfig.getCommonParams(activity);
            LoginResult result = new LoginResult(HttpClient.request(activity, url, 0, true, false));
            if(result.status.success) {
                // The user is stored before the success runnable is posted, so it is already set
                // by the time the login activity finishes.
                MyApplication.loginUser = result.user;
                WeShopLoginView.getUiHandler(this.parent.view).post(new LoginSuccessRunnable(this, result));
            } else {
                WeShopLoginView.getUiHandler(this.parent.view).post(new LoginFailRunnable(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
            final BaseActivity activity = WeShopLoginView.getActivity(this.parent.view);
            WeShopLoginView.getUiHandler(this.parent.view).post(() -> WeShopLoginView.showMessage(this.parent.view, activity, activity.getString(R.string.bad_connection)));
        }
    }
}
