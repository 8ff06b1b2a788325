/*
 * Asks, on a tap of the logout row, for confirmation in a dialog on the owner's activity; only OK
 * goes on to LogoutDialogClickListener, while cancel just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3232335.R;

/** The logout row: asks to confirm before it logs out. */
final class LogoutHolder implements View.OnClickListener {
	final OptionListLayout owner;

	LogoutHolder(OptionListLayout owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(owner.activity).setMessage(R.string.logout_confirm)
				.setPositiveButton(R.string.ok, new LogoutDialogClickListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
