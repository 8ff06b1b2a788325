package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a row of the image viewer's menu. */
final class ViewHolder {
	ImageView icon;
	TextView label;

	ViewHolder(CouponListAdapter adapter) {
	}
}
