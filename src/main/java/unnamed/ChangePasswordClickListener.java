/*
 * Keeps the owning layout and both password fields. Each click starts a new thread running
 * ChangePasswordRequest, which reads these fields itself.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3232335.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordLayout owner;
    final EditText oldPasswordField;
    final EditText newPasswordField;

    /**
     * The activity argument is not stored; the request reaches it through owner.host.
     */
    ChangePasswordClickListener(ChangePasswordLayout layout,
				ChangePasswordActivity activity,
				EditText oldPassword, EditText newPassword) {
	owner = layout;
	oldPasswordField = oldPassword;
	newPasswordField = newPassword;
    }

    @Override
    public final void onClick(View v) {
	(new Thread(new ChangePasswordRequest(this))).start();
    }
}
