/*
 * Returns to the app's main activity when clicked, reusing an instance already on the back stack
 * and removing the activities above it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.main;
import cn.zhui.client3232335.view.WeShopMyOrderView;

public final class HomeNavClickListener implements View.OnClickListener {

	private WeShopMyOrderView	view;

	public HomeNavClickListener(final WeShopMyOrderView view) {

		this.view = view;
	}

	@Override
	public final void onClick(final View v) {

		Intent intent = null;

		intent = new Intent(WeShopMyOrderView.getActivity(view),
				main.class);

		// setFlags replaces every flag, so it must come before addFlags, or SINGLE_TOP would be
		// lost.
		intent
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(view).startActivity(intent);
	}

}
