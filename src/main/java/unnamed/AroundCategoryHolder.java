/*
 * Keeps the name label of one city row, so a reused row skips the lookup.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3232335.view.WeShopAroundView;

public final class AroundCategoryHolder
{
  TextView label;

  public AroundCategoryHolder(WeShopAroundView aroundView)
  {
  }
}
