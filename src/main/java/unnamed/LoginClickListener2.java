/*
 * On click, hides the keyboard from the code field and then runs the phone-and-code login on a new
 * thread, so the network call stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopLoginView;

public final class LoginClickListener2 implements View.OnClickListener {
    final WeShopLoginView view;

    public LoginClickListener2(WeShopLoginView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        WeShopLoginView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.view).getWindowToken(), 0);
        (new Thread(new LoginRunnable(this))).start();
    }
}
