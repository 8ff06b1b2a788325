/*
 * Opens ManageAccountActivity from a dialog button, with the isExtends extra set to true. Which
 * dialog or button was pressed is not checked.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3232335.ManageAccountActivity;

final class ManageAccountClickListener implements DialogInterface.OnClickListener {
	private ManageAccountHolder holder;
	
	ManageAccountClickListener(ManageAccountHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.holder.owner.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		this.holder.owner.activity.startActivity(intent);
	}
}
