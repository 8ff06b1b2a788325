/*
 * Shows the server's success message as a short toast and then finishes the login activity;
 * LoginRunnable posts it only after a successful login.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3232335.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {
    private LoginRunnable parent;
    private LoginResult result;

    LoginSuccessRunnable(LoginRunnable parent, LoginResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopLoginView.getActivity(this.parent.parent.view), this.result.status.message, Toast.LENGTH_SHORT).show();
        WeShopLoginView.getActivity(this.parent.parent.view).finish();
    }
}
