/*
 * Opens the phone dialer with the shop's number as a "tel:" URI. An empty phone does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3232335.view.WeShopAroundDetailView;

public final class DialClickListener2 implements View.OnClickListener {

	private WeShopAroundDetailView view;
	private ShopDetail info;

	public DialClickListener2(final WeShopAroundDetailView view, ShopDetail info) {
		this.view = view;
		this.info = info;
	}

	public final void onClick(View v) {
		if (!info.phone.equals("")) {
			// ACTION_DIAL only fills in the number, and the user still places the call.
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + info.phone));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			WeShopAroundDetailView.getActivity(view).startActivity(intent);
		}
	}
}
