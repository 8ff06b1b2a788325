/*
 * Builds the login screen by inflating its layout into this RelativeLayout, finding the user-name
 * and password fields and the login button, and wiring the button to a LoginClickListener. It
 * keeps the activity in host so the request thread can finish it, and it sets the title bar.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3232335.LoginActivity;
import cn.zhui.client3232335.R;

public final class LoginLayout extends RelativeLayout {
    final LoginActivity host;

    public LoginLayout(LoginActivity activity, Context context) {
	super(context);
	host = activity;
	inflate(context, R.layout.loginlayout, this);
	EditText usernameText = (EditText) findViewById(R.id.username);
	EditText passwordText = (EditText) findViewById(R.id.userpassword);
	TextView loginButton = (TextView) findViewById(R.id.loginbutton);
	loginButton.setOnClickListener(new LoginClickListener(this, activity, usernameText,
								passwordText));
	activity.setTitleBar(getResources().getString(R.string.loginuser), null);
    }
}
