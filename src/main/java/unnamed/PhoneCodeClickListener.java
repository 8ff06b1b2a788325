/*
 * Validates the phone field before requesting a login code. An empty field and a field not 11
 * characters long each get their own long toast. A valid number starts the code request on a new
 * thread and the 60-second resend countdown together.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3232335.view.WeShopLoginView;

public final class PhoneCodeClickListener implements View.OnClickListener {
    final WeShopLoginView view;

    public PhoneCodeClickListener(WeShopLoginView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        if(WeShopLoginView.getPhoneInput(this.view).getText().length() == 0) {
            Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.weshop_login_phone_empty, Toast.LENGTH_LONG).show();
        } else if(WeShopLoginView.getPhoneInput(this.view).getText().length() != 11) {
            // Only the length is checked, so 10 digits are rejected while any 11 characters,
            // digits or not, pass.
            Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.weshop_login_phone_invalid, Toast.LENGTH_LONG).show();
        } else {
            (new Thread(new SendPhoneCodeRunnable(this))).start();
            // In the pool: on the serial executor the minute's countdown would hold every other task.
            (new CountdownTask(this.view)).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{Integer.valueOf(60)});
        }

    }
}
