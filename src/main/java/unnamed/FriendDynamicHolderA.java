/*
 * Caches the views of one row type shown by WeShopFriendDynamicView: avatar, texts, two row
 * layouts, an icon and a picture grid. The constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3232335.component.LayoutImageView;
import cn.zhui.client3232335.component.RoundImageView;
import cn.zhui.client3232335.view.WeShopFriendDynamicView;

public final class FriendDynamicHolderA {
    RoundImageView avatar;
    TextView nameView;
    TextView titleView;
    TextView timeView;
    TextView contentView;
    LinearLayout firstRow;
    LinearLayout secondRow;
    ImageView actionIcon;
    LayoutImageView pictures;

    FriendDynamicHolderA(WeShopFriendDynamicView view) {}
}
