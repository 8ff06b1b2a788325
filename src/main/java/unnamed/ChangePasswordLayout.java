/*
 * Builds the change-password screen by inflating its layout into this RelativeLayout, finding the
 * two password fields and the button, and wiring the button to a ChangePasswordClickListener. It
 * keeps the activity in host so the request thread can reach it.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3232335.ChangePasswordActivity;
import cn.zhui.client3232335.R;

public final class ChangePasswordLayout extends RelativeLayout {
    final ChangePasswordActivity host;

    public ChangePasswordLayout(ChangePasswordActivity activity, Context context) {
	super(context);
	host = activity;
	// Inflation must come first, or the findViewById calls below return null.
	inflate(context, R.layout.changepwdlayout, this);
	EditText oldPassword = (EditText) findViewById(R.id.oldpassword);
	EditText newPassword = (EditText) findViewById(R.id.newpassword);
	TextView chgPasswordButton = (TextView) findViewById(R.id.changepwdbutton);
	chgPasswordButton.setOnClickListener(new ChangePasswordClickListener(this, activity,
		oldPassword, newPassword));
	activity.setTitleBar(getResources().getString(R.string.changepwd), null);
    }
}
