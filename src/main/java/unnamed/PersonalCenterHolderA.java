/*
 * Holds the views of a personal center row: icon, title, arrow, points, level and coupon, with top
 * and bottom layouts. The constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3232335.view.WeShopPersonalCenterView;

public final class PersonalCenterHolderA {

	ImageView iconView;
    TextView couponView;
    LinearLayout bottomLayout;
    TextView levelView;
	ImageView arrowView;
	TextView titleView;
    TextView pointsView;
    LinearLayout topLayout;

	PersonalCenterHolderA(WeShopPersonalCenterView view) {
	}
	
}
