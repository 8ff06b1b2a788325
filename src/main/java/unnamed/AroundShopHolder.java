/*
 * Keeps the avatar, badge and text views of one shop row, so a reused row is filled without
 * finding them again.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3232335.component.RoundImageView;
import cn.zhui.client3232335.view.WeShopAroundView;

public final class AroundShopHolder
{
  RoundImageView avatarView;
  TextView badgeView;
  TextView nameView;
  TextView hoursView;
  TextView distanceView;

  public AroundShopHolder(WeShopAroundView aroundView)
  {
  }
}
