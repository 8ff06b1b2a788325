/*
 * Handles a tap on the account row by reading the saved username from the private "login"
 * preferences and showing a dialog that names it, or says no one is signed in. Its manage button
 * passes on to ManageAccountClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.zhui.client3232335.R;

/** The account row: shows who is signed in and offers to manage the account. */
final class ManageAccountHolder implements View.OnClickListener {
	final OptionListLayout owner;

	ManageAccountHolder(OptionListLayout owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		String username = owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		// A missing key returns the default "", so an absent name and an empty one both count as
		// not logged in.
		String message = username.length() > 0 ? owner.activity.getString(R.string.current_account, username)
				: owner.activity.getString(R.string.not_logged_in);
		new AlertDialog.Builder(owner.activity).setMessage(message)
				.setPositiveButton(R.string.manage_account, new ManageAccountClickListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
