/*
 * Readies the search box for typing when it is clicked by showing the cursor and hiding the hint
 * and search icon, which other listeners restore.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopAroundView;

public final class AroundSearchClickListener
  implements View.OnClickListener
{
  private WeShopAroundView view;

  public AroundSearchClickListener(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final void onClick(View clicked)
  {
    WeShopAroundView.getSearchEdit(this.view).setCursorVisible(true);
    WeShopAroundView.getSearchEdit(this.view).setHint(null);
    WeShopAroundView.getSearchIcon(this.view).setVisibility(View.GONE);
  }
}
