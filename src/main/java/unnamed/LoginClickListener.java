/*
 * On each click, reads the user name and password with surrounding spaces trimmed, and starts a
 * new thread running LoginRequest only when both are non-empty.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3232335.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
    final LoginLayout owner;
    private EditText usernameField;
    private EditText passwordField;

    LoginClickListener(LoginLayout layout, LoginActivity activity,
		       EditText usernameText, EditText passwordText) {
	owner = layout;
	usernameField = usernameText;
	passwordField = passwordText;
    }

    @Override
    public final void onClick(View v) {
	String username = usernameField.getText().toString().trim();
	String password = passwordField.getText().toString().trim();
	// trim() never returns null, so only the empty checks can reject input; a name made only of
	// spaces becomes "" and the click does nothing.
	if (username == null || password == null || username.equals("")
		|| password.equals(""))
	    return;
	else
	    (new Thread(new LoginRequest(this, username, password))).start();
    }
}
