/*
 * Shows the server's message when sending a login code fails; SendPhoneCodeRunnable posts it to
 * the login view's UI handler.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopLoginView;

final class SendPhoneCodeResultRunnable implements Runnable {
    private SendPhoneCodeRunnable parent;
    private ActionPage result;

    SendPhoneCodeResultRunnable(SendPhoneCodeRunnable parent, ActionPage result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopLoginView.showMessage(this.parent.parent.view, WeShopLoginView.getActivity(this.parent.parent.view), this.result.message);
    }
}
