/*
 * Holds the views of a personal center row: avatar, photo, name, phone, level and balance texts,
 * an arrow, a divider and a container layout. The view passed to the constructor is not stored.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3232335.component.LayoutImageView;
import cn.zhui.client3232335.component.RoundImageView;
import cn.zhui.client3232335.view.WeShopPersonalCenterView;

public final class PersonalCenterHolderB {

    RoundImageView avatar;
    TextView balanceText;
    LinearLayout container;
    View divider;
    TextView levelText;
    TextView nameText;
    LayoutImageView photo;
    ImageView arrow;
    TextView phoneText;

    PersonalCenterHolderB(WeShopPersonalCenterView view) {
    }
}
