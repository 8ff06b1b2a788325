/*
 * Caches the views of a second row type for WeShopFriendDynamicView. It matches
 * FriendDynamicHolderA except that a status text stands where the picture grid would be, and the
 * constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3232335.component.RoundImageView;
import cn.zhui.client3232335.view.WeShopFriendDynamicView;

public final class FriendDynamicHolderB {
    RoundImageView avatar;
    TextView nameView;
    TextView titleView;
    TextView timeView;
    TextView contentView;
    LinearLayout firstRow;
    LinearLayout secondRow;
    ImageView actionIcon;
    TextView statusView;

    FriendDynamicHolderB(WeShopFriendDynamicView view) {}
}
