/*
 * Builds the change-user-name screen by inflating its layout into this RelativeLayout, finding the
 * new-name and password fields and the button, and giving the button a ChangeUsernameClickListener
 * that holds both fields. It keeps the activity in host for that listener and sets the title bar.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3232335.ChangeUsernameActivity;
import cn.zhui.client3232335.R;

public final class ChangeUsernameLayout extends RelativeLayout {
    final ChangeUsernameActivity host;

    public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context) {
	super(context);
	host = activity;
	inflate(context, R.layout.changeuserlayout, this);
	EditText newUsername = (EditText) findViewById(R.id.newusername);
	EditText password = (EditText) findViewById(R.id.uservalpassword);
	TextView chgUsernameButton = (TextView) findViewById(R.id.changeuserbutton);
	chgUsernameButton.setOnClickListener(new ChangeUsernameClickListener(this, activity,
		newUsername, password));
	activity.setTitleBar(getResources().getString(R.string.changeusername), null);
    }
}
