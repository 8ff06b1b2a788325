/*
 * Shows the server's failure message from a login attempt as a short toast; LoginRunnable posts it
 * to the UI handler.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3232335.view.WeShopLoginView;

final class LoginFailRunnable implements Runnable {
    private LoginRunnable parent;
    private LoginResult result;

    LoginFailRunnable(LoginRunnable parent, LoginResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopLoginView.getActivity(this.parent.parent.view), this.result.status.message, Toast.LENGTH_SHORT).show();
    }
}
