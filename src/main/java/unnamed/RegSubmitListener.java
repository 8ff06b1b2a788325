/*
 * Submit handler for the registration form. It reads the four fields, trimmed, and starts a
 * RegRequest on a new thread unless the username or password is empty. The activity argument is
 * not stored; the request gets this listener and the four values.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3232335.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
    final RegFormView form;

    private EditText usernameField;
    private EditText passwordField;
    private EditText confirmPasswordField;
    private EditText verifyCodeField;

    RegSubmitListener(RegFormView form, RegActivity activity, EditText usernameText, EditText passwordText, EditText confirmPasswordText, EditText verifyCodeText) {
        this.form = form;

        this.usernameField = usernameText;
        this.passwordField = passwordText;
        this.confirmPasswordField = confirmPasswordText;
        this.verifyCodeField = verifyCodeText;
    }

    public final void onClick(View v) {
        String userName = this.usernameField.getText().toString().trim();
        String password = this.passwordField.getText().toString().trim();
        String confirmPassword = this.confirmPasswordField.getText().toString().trim();
        String verifyCode = this.verifyCodeField.getText().toString().trim();

        // Only username and password are checked here; confirm password and verify code pass
        // through as typed, even when empty. For example, a username of "  " trims to "" and the
        // click returns with no request.
        if ((userName == null) || (password == null) || (userName.equals("")) || (password.equals("")))
          return;

        // Each click that passes the check starts its own thread carrying the trimmed values.
        new Thread(new RegRequest(this, userName, password, confirmPassword, verifyCode)).start();
    }
}
