/*
 * Caches the five text views of one address row; the constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3232335.view.WeShopReceiverAddressMgtView;

public final class ReceiverViewHolder {
	TextView addressText;
	TextView defaultTag;
	TextView editView;
	TextView nameText;
	TextView selectView;

	ReceiverViewHolder(WeShopReceiverAddressMgtView view) {
	}
}
